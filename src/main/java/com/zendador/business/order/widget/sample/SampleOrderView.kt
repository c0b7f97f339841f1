/*
 * Renders one sample order as a card: a status, an ellipsized order number, one goods row per
 * item, a subtitle with an optional verified icon, a count or price line, up to three operation
 * buttons with an overflow entry, a reject reason and a cashback block. bind fills every part and
 * stores the order and callback that onClick later reads, so clicks before the first bind report a
 * null payload. Taps reach the caller through the callback as an Int code plus a payload:
 * operation buttons send their operationType with an operation-order Pair, the overflow entry
 * sends 10000 with a Triple, and the card sends 10001 with the order's target key.
 */
package com.zendador.business.order.widget.sample

import android.content.Context
import android.graphics.drawable.ScaleDrawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zendador.business.order.R
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.ESampleOrderPaytype
import com.zendador.business.order.databinding.BoSampleOrderViewBinding
import com.zendador.max.widget.cashback.CashbackInfo
import com.zendador.max.widget.dialog.SweetDialog
import com.zendador.max.widget.utils.span.SpanUtils

import unnamed.Navigator2
import kotlin.Triple
import unnamed.ProgressTextPaint
import unnamed.SpannedText
import unnamed.dp
import unnamed.formatPrice
import unnamed.getColor
import unnamed.getDrawable
import unnamed.getFormattedString
import unnamed.getString
import unnamed.screenWidth
import unnamed.toPriceString

class SampleOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val inflater = LayoutInflater.from(context)
    /**
     * Used only for measuring and ellipsizing in bind, so its 12dp size from init must be set
     * before any bind.
     */
    private val textPaint: TextPaint = ProgressTextPaint()
    private val countColor = getColor(R.color.orsGray6)
    private val priceColor = getColor(R.color.orsColorMain)
    private val binding: BoSampleOrderViewBinding

    /**
     * Both are written by bind and read by onClick.
     */
    var order: BusinessOrder? = null
    var click: ((Int, Any?) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.bo_sample_order_view, this, true)
        binding = BoSampleOrderViewBinding.bind(view)
        // inflate with attachToRoot true returns this view itself, so this listener covers the
        // whole card; the subtitle gets the same listener and onClick tells them apart by
        // identity.
        view.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        textPaint.textSize = dp(12).toFloat()
    }

    fun bind(bean: BusinessOrder, click: ((Int, Any?) -> Unit)?, orderType: Int?) {
        this.click = click
        order = bean
        binding.statusText.text = bean.orderStatusDesc
        // A null status measures as 0, which leaves the whole width to the order number.
        val textWidth: Float = bean.orderStatusDesc?.run { textPaint.measureText(this) } ?: 0f
        // The budget is the screen width less 60dp of spacing and the status width; for example,
        // with a 1080px screen at 3x density, 1080 - 180 - 120 for a 120px status leaves 780px.
        val maxOrderWidth = (screenWidth(context) - dp(4 * 15) - textWidth).toFloat()
        val text = bean.orderNo
        // Truncating in the middle keeps both the start and the end of the formatted order number
        // visible when it exceeds the budget.
        val ellipsizedText = TextUtils.ellipsize(
            getFormattedString(R.string.orsOrderNoFormat, text),
            textPaint,
            maxOrderWidth,
            TextUtils.TruncateAt.MIDDLE
        )
        binding.priceText.text = ellipsizedText
        // Clearing first keeps rows from piling up when the same view is bound again.
        binding.contentView.removeAllViews()
        bean.items?.forEachIndexed { index, it ->
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Every row except the last gets a 4dp gap below it, so three items give margins to
            // the first two only.
            if (index != (bean.items?.size ?: 0) - 1) {
                params.bottomMargin = dp(4)
            }
            val sampleOrderGoodsView = SampleOrderGoodsView(context)
            binding.contentView.addView(sampleOrderGoodsView, params)
            sampleOrderGoodsView.bindGoods(it, click, orderType)
        }
        binding.statusText.setTextColor(getColor(R.color.orsOrderStatusColor))
        binding.subtitleText.visibility = View.VISIBLE
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(12).toFloat())
        // create() runs even when the block returns early, so the subtitle always gets the type
        // text, and the icon only sometimes.
        SpanUtils.from(binding.subtitleText).append(bean.sampleOrderTypeDesc.orEmpty())
            .apply {
                // the verified icon is only shown when the order carries an auth status
                bean.extra?.authStatus ?: return@apply
                append(" ")
                val scaleDrawable = getDrawable(R.drawable.ors_ic_verified)?.let { drawable ->
                    ScaleDrawable(drawable, Gravity.NO_GRAVITY, 1f, 1f).apply {
                        // With scale factors of 1, a ScaleDrawable draws its intrinsic width times
                        // level/10000, so this level yields a 12dp-wide icon; for example, 36px
                        // over a 72px drawable gives a ratio of 0.5, a level of 5000 and a drawn
                        // width of 36px.
                        val ratio: Float = (dp(12).toFloat() / drawable.intrinsicWidth)
                        setLevel((10000 * ratio).toInt())
                    }
                }
                scaleDrawable?.let { appendImage(it) }
            }
            .create()


        // orderType 1 wins over the pay type; otherwise a free sample shows only the count, and
        // any other pay type shows count and price.
        if (1 == orderType) {
            binding.actionText.text = buildGoodsPriceText(bean)
        } else if (bean.extra?.sampleOrderPayType == ESampleOrderPaytype.FREE.type) {
            binding.actionText.text = buildGoodsCountText(bean)
        } else {
            binding.actionText.text = buildGoodsCountAndPrice(bean)
        }

        // Buttons and the overflow entry are reset here because bind repopulates them from
        // scratch.
        binding.flexboxLayout.removeAllViews()
        binding.titleText.visibility = View.GONE
        val operations = bean.operations
        if (operations.isNullOrEmpty()) {
            binding.flexboxLayout.visibility = View.GONE
        } else {
            binding.flexboxLayout.visibility = View.VISIBLE
            val totalSize = operations.size
            // At most three buttons are shown; with five operations the first three get buttons
            // and the last two travel in the overflow payload.
            val tempOperations = if (totalSize > 3) operations.subList(0, 3) else operations
            tempOperations.forEach { o ->
                val textId = if ((o.text ?: "").length > 4) R.layout.bo_order_operation_button_wide else R.layout.bo_order_operation_button_narrow
                val textView = inflater.inflate(textId, binding.flexboxLayout, false) as TextView
                textView.text = o.text
                // Style 1 uses the main color, 3 the danger color, and any other value, null
                // included, the default look.
                when (o.style) {
                    1 -> {
                        textView.setBackgroundResource(R.drawable.bo_order_operation_button_one_background)
                        textView.setTextColor(getColor(R.color.orsColorMain))
                    }
                    3 -> {
                        textView.setBackgroundResource(R.drawable.bo_order_operation_button_style_three_background)
                        textView.setTextColor(getColor(R.color.orsDangerColor))
                    }
                    else -> {
                        textView.setBackgroundResource(R.drawable.bo_order_operation_button_background)
                        textView.setTextColor(getColor(R.color.orsColorText))
                    }
                }
                // The payload pairs the operation with the order so the handler knows both.
                textView.setOnClickListener { click?.invoke(o.operationType, (o to bean)) }
                binding.flexboxLayout.addView(textView)
            }
            if (totalSize > 3) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setOnClickListener {
                    // The overflow payload carries the order, the operations from index 3 onward
                    // and the overflow view itself.
                    val moreOperations = Triple(
                        bean,
                        operations.subList(3, totalSize),
                        binding.titleText
                    )
                    // event code for the operations that did not fit
                    click?.invoke(10000, moreOperations)
                }
            } else {
                binding.titleText.visibility = View.GONE
            }
        }
        // The reject reason area appears only for a non-empty reason.
        if (bean.sampleOrderRejectReason.isNullOrEmpty()) {
            binding.orderGoodsLayout.visibility = View.GONE
        } else {
            binding.orderGoodsLayout.visibility = View.VISIBLE
            binding.hintText.text = bean.sampleOrderRejectReason
        }
        val cashbackInfo: CashbackInfo? = bean.sampleCashbackInfo
        // Cashback and the plain space are exclusive: with cashback info the spacer and cashback
        // view show and the space hides, and without it the reverse.
        if (cashbackInfo != null) {
            binding.spacerView.visibility = View.VISIBLE
            binding.cashbackView.visibility = View.VISIBLE
            binding.space.visibility = View.GONE
            binding.cashbackView.bind(
                cashbackInfo,
                { Navigator2.navigate(binding.cashbackView.context, it) },
                2
            )
        } else {
            binding.spacerView.visibility = View.GONE
            binding.cashbackView.visibility = View.GONE
            binding.space.visibility = View.VISIBLE
        }
    }

    /**
     * Count in gray at 12dp, a space, then the price through formatPrice with 16dp and 11dp sizes,
     * both in the price color.
     */
    private fun buildGoodsCountAndPrice(bean: BusinessOrder): SpannedText = SpannedText()
        .appendSpans(getFormattedString(R.string.orsGoodsCountFormat, bean.goodsCount), ForegroundColorSpan(countColor), AbsoluteSizeSpan(dp(12)))
        .append(" ")
        .append(bean.price.formatPrice(dp(16), priceColor, dp(11), priceColor))

    /**
     * Count at 12dp, goods price at 16dp, then the suffix at 14dp, all but the count in the price
     * color; postage is added only when positive.
     */
    private fun buildGoodsPriceText(bean: BusinessOrder): SpannableStringBuilder {
        val ss = with(SpanUtils()) {
            append(getFormattedString(R.string.orsGoodsCountBold, bean.goodsCount))
                .setForegroundColor(countColor).setFontSize(dp(12)).append(" ")
                .append(bean.goodsPrice.toPriceString().orEmpty())
                .setForegroundColor(priceColor)
                .setFontSize(dp(16))
                .appendSpace(dp(2))
                .append(getString(R.string.orsPriceSuffix))
                .setForegroundColor(priceColor)
                .setFontSize(dp(14))
                .run {
                    // A null or zero postage returns the chain unchanged, so no plus sign or
                    // postage is shown.
                    if ((bean.postage ?: 0) > 0) {
                        appendSpace(dp(2)).append("+").setForegroundColor(priceColor).setFontSize(dp(14))
                            .appendSpace(dp(2))
                            .append((bean.postage ?: 0L).formatPrice(dp(16), priceColor, dp(16), priceColor))
                    } else this
                }.create()
        }
        return ss
    }

    /**
     * Only the count, sized 12dp, with no color span.
     */
    private fun buildGoodsCountText(bean: BusinessOrder): SpannedText = SpannedText()
        .appendSpans(getFormattedString(R.string.orsGoodsCountSmallFormat, bean.goodsCount), AbsoluteSizeSpan(dp(12)))


    /**
     * The order read here is the one from the last bind; before any bind every branch sees null.
     */
    override fun onClick(v: View?) {
        if (v === binding.subtitleText && order?.extra?.authStatus != null) {
            // The dialog appears only when the order carries an auth status; without one a tap on
            // the subtitle opens the order. Its hint is the message, and its target is opened on
            // confirm.
            order?.extra?.authStatus?.let { value ->
                SweetDialog.factory.create(context, SweetDialog.DialogType.TIP)
                    .setTitle(getString(R.string.orsDialogTitle))
                    .setMessage(value.hint)
                    .setPositiveButton(getString(R.string.orsDialogPositive), { dialog, _, _ ->
                        Navigator2.navigate(context, value.targetKey)
                        // Dismissal follows navigation, so the dialog closes whether or not the
                        // target opens anything.
                        dialog.dismiss()
                    })
                    .show()
            }
        } else {
            // event code for a click on the order itself
            click?.invoke(10001, order?.extra?.targetKey)
        }
    }
}
