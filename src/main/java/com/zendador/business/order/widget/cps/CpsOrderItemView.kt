/*
 * Renders one BusinessOrder as a list row: buyer image, time, buyer name or phone, one
 * CpsOrderGoodsView per goods item, and either a status description or a price and commission line
 * with live commission info. When the order has tag image URLs, bind starts a coroutine on the
 * caller's scope that downloads them as bitmaps on the IO dispatcher. PostAction then runs on the
 * main thread, measures bottomLayout, keeps the tags that fit, and ellipsizes the subtitle into
 * the space left over. Clicks go to the click callback with code 10001 for the row and 10002 for
 * the star icon. Each rebind cancels loadJob, which stops a download still running for the
 * previous order.
 */
package com.zendador.business.order.widget.cps

import android.content.Context
import android.graphics.Bitmap
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.zendador.business.order.R
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.OrderState
import com.zendador.business.order.databinding.BoCpsOrderItemBinding
import com.youzan.yzimg.YzImgView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.bumptech.glide.Glide
import unnamed.ContextUtils
import unnamed.ProgressTextPaint
import unnamed.DensityUtils
import unnamed.ImageLoader2
import unnamed.PriceUtils
import unnamed.SpannedText

class CpsOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Used only by PostAction to ellipsize the buyer text to the width left beside the tags.
     */
    private val textPaint: TextPaint = ProgressTextPaint().apply {
        textSize = DensityUtils.dp(15).toFloat()
    }

    private val highlightColor = DensityUtils.getColor(R.color.bo_highlight_text_color)
    private val priceColor = DensityUtils.getColor(R.color.bo_highlight_price_text_color)
    /**
     * tagMargin is counted in the width budget and also set as the gap between tag images;
     * tagHeight is the fixed height every tag is scaled to.
     */
    private val tagMargin = DensityUtils.dp(4)
    private val tagHeight = DensityUtils.dp(16)

    /**
     * Receives an action code (10001 or 10002) and a payload; replaced on every bind.
     */
    var click: ((Int, Any?) -> Unit)? = null
    var order: BusinessOrder? = null

    private var loadJob: Job? = null

    /**
     * 收藏
     */
    fun updateStarred() {
        viewBinding.statusIcon.isSelected = order?.isStarred ?: false
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view.
     * Initializers and init blocks run in textual order, so this is ready before the init block
     * below uses it.
     */
    val viewBinding: BoCpsOrderItemBinding =
        BoCpsOrderItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.bo_cps_order_item, this, true))

    init {
        viewBinding.statusIcon.setOnClickListener(this)
        setOnClickListener(this)
        textPaint.textSize = DensityUtils.dp(15).toFloat()
    }

    fun bind(order: BusinessOrder, click: ((Int, Any?) -> Unit)?, scope: CoroutineScope?) {
        this.click = click
        this.order = order
        ImageLoader2.loadResource(viewBinding.goodsImage, order.buyerImage)
        viewBinding.countText.text = order.displayTime
        // Buyer name falls back to phone, then to an empty string.
        var showText = order.buyerName
        if (showText.isNullOrEmpty()) {
            showText = order.buyerPhone ?: ""
        }
        val orderTags = order.orderTags
        if (orderTags.isNullOrEmpty()) {
            loadJob?.cancel()
            viewBinding.subtitleText.isVisible = true
            viewBinding.subtitleText.text = showText
            viewBinding.bottomLayout.isVisible = false
        } else {
            // Old tag images are removed at once; subtitle visibility is left for PostAction to
            // decide. With a null scope nothing is launched and bottomLayout stays empty.
            viewBinding.bottomLayout.removeAllViews()
            viewBinding.bottomLayout.isVisible = true
            loadOrderTags(viewBinding.bottomLayout.context, scope, orderTags, showText)
        }
        viewBinding.statusIcon.isSelected = order.isStarred
        // Goods views are rebuilt on every bind. Every item but the last gets a 4dp bottom margin,
        // so with 3 items only the first two have one.
        viewBinding.priceLayout.removeAllViews()
        val items = order.items
        if (items != null) {
            items.forEachIndexed { index, orderGoods ->
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                if (index != items.size - 1) {
                    layoutParams.bottomMargin = DensityUtils.dp(4)
                }
                CpsOrderGoodsView(context, null).apply {
                    this@CpsOrderItemView.viewBinding.priceLayout.addView(this, layoutParams)
                    bindGoods(orderGoods, click)
                }
            }
        }
        // A null extra gives a null state, which matches none of the three states and takes the
        // price branch.
        val state = order.extra?.orderState
        //待支付或者交易闭关
        if (state == OrderState.CREATED.type || state == OrderState.WAIT_PAY.type
            || state == OrderState.CLOSED.type
        ) {
            // Created, waiting-payment and closed orders show only the status description, and the
            // commission area is hidden.
            viewBinding.priceText.text = SpannedText()
                .appendSpan(
                    order.orderStatusDesc,
                    ForegroundColorSpan(priceColor),
                    AbsoluteSizeSpan(DensityUtils.dp(12))
                )
            bindLiveCommission(null)
        } else {
            viewBinding.priceText.text = buildPriceText(order)
            bindLiveCommission(order)
        }
    }

    /**
     * actionLayout is hidden when the order or its commission info is null. Otherwise exactly one
     * of liveAllowanceView and titleText is shown: the allowance card when amountDesc is null or
     * empty, the text when it is not.
     */
    fun bindLiveCommission(order: BusinessOrder?) {
        if (order == null) {
            viewBinding.actionLayout.isVisible = false
            return
        }
        val info = order.liveBrandCommissionInfo
        viewBinding.actionLayout.isVisible = info != null
        if (info != null) {
            val amountDesc = info.amountDesc
            viewBinding.liveAllowanceView.isVisible = amountDesc.isNullOrEmpty()
            viewBinding.liveAllowanceView.bindInfo(info)
            viewBinding.titleText.isVisible = amountDesc.isNullOrEmpty().not()
            viewBinding.titleText.text = amountDesc
        }
    }

    /**
     * Tags are fetched one after another in list order. A tag that throws is skipped, so the
     * bitmap list can be shorter than tags and only holds what loaded.
     */
    fun loadOrderTags(context: Context, scope: CoroutineScope?, tags: List<String>, showText: String?) {
        loadJob?.cancel()
        loadJob = scope?.launch(context = Dispatchers.IO) {
            val bitmaps = ArrayList<Bitmap>()
            tags.forEach {
                try {
                    // submit().get() blocks this IO thread until Glide returns the bitmap.
                    Glide.with(context).asBitmap().load(it).submit().get()?.apply {
                        bitmaps.add(this)
                    }
                } catch (ex: Exception) {
                }
            }
            // Views are touched only after switching to Main. The runnable is posted here and
            // again in postRender, so PostAction runs after layout work already queued and can
            // read a measured width.
            withContext(context = Dispatchers.Main) {
                //保证页面已经绘制完毕
                viewBinding.bottomLayout.post {
                    postRender(this@CpsOrderItemView, bitmaps, context, showText)
                }
            }
        }
    }

    fun buildPriceText(order: BusinessOrder): SpannedText {
        return SpannedText()
            .appendSpan(
                DensityUtils.formatPrefix(order.pricePrefix, R.string.bo_price_prefix_value),
                ForegroundColorSpan(highlightColor),
                AbsoluteSizeSpan(DensityUtils.dp(12))
            )
            .append("  ")
            .append(
                PriceUtils.formatPrice(
                    order.price,
                    DensityUtils.dp(16),
                    priceColor,
                    DensityUtils.dp(11),
                    priceColor
                )
            )
            .append("    ")
            .appendSpan(
                DensityUtils.formatPrefix(order.commissionPrefix, R.string.bo_commission_prefix_value),
                ForegroundColorSpan(highlightColor),
                AbsoluteSizeSpan(DensityUtils.dp(12))
            )
            .append(" ")
            .append(
                PriceUtils.formatPrice(
                    order.commission,
                    DensityUtils.dp(16),
                    priceColor,
                    DensityUtils.dp(11),
                    priceColor
                )
            )
    }

    /**
     * A downloaded bitmap with the pixel size it will be laid out at.
     */
    class TagImage(val bitmap: Bitmap, val width: Int, val height: Int)

    private fun postRender(
        view: CpsOrderItemView,
        list: ArrayList<Bitmap>,
        context: Context,
        text: String?
    ) {
        //保证页面已经绘制完毕
        view.viewBinding.bottomLayout.post(PostAction(view, list, context, text))
    }

    private class PostAction(
        val view: CpsOrderItemView,
        val list: ArrayList<Bitmap>,
        val context: Context,
        val text: String?
    ) : Runnable {
        override fun run() {
            // Returns without changing anything if the row's activity is missing or finishing.
            val activity = ContextUtils.findActivity(view.viewBinding.bottomLayout.context)
            if (activity == null || activity.isFinishing == true) {
                return
            }
            // If bottomLayout has not been measured this is 0: the first tag then fails to fit,
            // and the subtitle is hidden because remains is negative.
            val totalWidth = view.viewBinding.bottomLayout.measuredWidth
            val tags = ArrayList<TagImage>()
            var tempWidth = 0
            // keep only the tags that fit into the available width
            for ((index, bitmap) in list.withIndex()) {
                if (bitmap.height > 0) {
                    // Scales each tag to tagHeight while keeping its aspect ratio; integer
                    // division truncates. Example: a 100x40 bitmap with tagHeight 48px gives
                    // 120px. Every tag after the first also costs tagMargin. The loop stops at the
                    // first tag that does not fit, so smaller tags after it are never tried.
                    // Bitmaps with zero height are skipped.
                    var targetWidth = bitmap.width * view.tagHeight / bitmap.height
                    val imageWidth = targetWidth
                    if (tags.isNotEmpty()) {
                        targetWidth += view.tagMargin
                    }
                    val nextWidth = tempWidth + targetWidth
                    if (nextWidth > totalWidth) {
                        break
                    }
                    tags.add(TagImage(bitmap, imageWidth, view.tagHeight))
                    tempWidth = nextWidth
                }
            }
            // Clears bottomLayout before adding the tags that fit.
            view.viewBinding.bottomLayout.removeAllViews()
            if (tags.size > 0) {
                tags.forEachIndexed { index, bitmap ->
                    val iv = YzImgView(context, null)
                    val layoutParams = LinearLayout.LayoutParams(
                        bitmap.width,
                        bitmap.height
                    )
                    if (index > 0) {
                        layoutParams.leftMargin = view.tagMargin
                    }
                    view.viewBinding.bottomLayout.addView(iv, layoutParams)
                    ImageLoader2.load(iv, bitmap.bitmap)
                }
            }
            // Space left for the subtitle after the tags and an 8dp gap. Example: totalWidth 300,
            // two tags of 120 with a 12 margin (tempWidth 252), 8dp as 24px gives 24. A negative
            // value hides the subtitle and drops bottomLayout's left margin; otherwise the buyer
            // text is cut to remains pixels with a trailing ellipsis.
            val remains = totalWidth - tempWidth - DensityUtils.dp(8)
            if (remains < 0) {
                view.viewBinding.subtitleText.isVisible = false
                view.viewBinding.bottomLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = DensityUtils.dp(0)
                }
            } else {
                view.viewBinding.subtitleText.isVisible = true
                view.viewBinding.bottomLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = DensityUtils.dp(8)
                }
                val ellipsized = TextUtils.ellipsize(text, view.textPaint, remains.toFloat(), TextUtils.TruncateAt.END)
                view.viewBinding.subtitleText.text = ellipsized
            }
        }
    }

    /**
     * For 10002 the payload is Pair(order, new starred value), sent only when an order is bound.
     * The icon is not toggled here; updateStarred refreshes it from the order. For 10001 the
     * payload is the order's extra targetKey, which can be null.
     */
    override fun onClick(view: View) {
        if (view == viewBinding.statusIcon) {
            // 10002: star state toggled
            order?.apply {
                click?.invoke(10002, Pair(this, this.isStarred.not()))
            }
        } else {
            // 10001: item clicked
            click?.invoke(10001, order?.extra?.targetKey)
        }
    }
}
