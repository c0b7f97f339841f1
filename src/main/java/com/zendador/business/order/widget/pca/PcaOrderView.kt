/*
 * Renders one order card: a status, an order number that is shortened in the middle to fit beside
 * the status, one goods row per item, up to three operation buttons with a "more" entry for the
 * rest, an optional reject reason and an optional cashback block. bindOrder clears or overwrites
 * each dynamic part before filling it, so the same view can be bound again. Every click leaves
 * through the click callback as an integer code plus a payload.
 */
package com.zendador.business.order.widget.pca

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.business.order.R
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.databinding.BoPcaOrderViewBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.ProgressTextPaint
import unnamed.Navigator2
import unnamed.color
import unnamed.dp
import unnamed.screenWidth
import unnamed.string

class PcaOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Gets an operation's operationType with Pair(operation, order), 10000 with the overflow
     * operations, or 10001 with the order's target key; replaced on each bindOrder.
     */
    var click: ((Int, Any?) -> Unit)? = null
    var order: BusinessOrder? = null
    private val inflater = LayoutInflater.from(context)
    private val binding: BoPcaOrderViewBinding

    /**
     * Used only for measuring; init gives it its 12dp size before any bindOrder measures with it.
     */
    private val paint: TextPaint = ProgressTextPaint()

    init {
        // With attachToRoot true, inflate returns this view itself, so the listener below makes
        // the whole card clickable.
        val v = LayoutInflater.from(context).inflate(R.layout.bo_pca_order_view, this, true)
        binding = BoPcaOrderViewBinding.bind(v)
        v.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        paint.textSize = 12.dp.toFloat()
    }

    fun bindOrder(order: BusinessOrder, callback: ((Int, Any?) -> Unit)?) {
        this.click = callback
        this.order = order
        binding.statusText.text = order.orderStatusDesc
        binding.statusText.setTextColor(R.color.s_order_text_1.color)
        // Room for the order number is the screen width minus 60dp minus the status width. For
        // example, at 1080px wide, 3px per dp and a 120px status, 1080 - 180 - 120 leaves 780px,
        // and a longer number loses characters from its middle. A null status takes no room.
        val statusWidth = order.orderStatusDesc?.let { paint.measureText(it) } ?: 0f
        val maxWidth = context.screenWidth - 60.dp - statusWidth
        binding.priceText.text = TextUtils.ellipsize(R.string.bo_order_no_format.string.format(order.orderNo), paint, maxWidth, TextUtils.TruncateAt.MIDDLE)
        // Cleared first so rebinding doesn't keep goods rows from an earlier order.
        binding.contentView.removeAllViews()
        val items = order.items
        items?.forEachIndexed { index, orderGoods ->
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only rows before the last get the 4dp gap.
            if (index != items.size - 1) {
                layoutParams.bottomMargin = 4.dp
            }
            val goodsView = PcaOrderGoodsView(context)
            binding.contentView.addView(goodsView, layoutParams)
            goodsView.bindGoods(orderGoods)
        }
        binding.subtitleText.text = ""
        binding.actionText.text = R.string.bo_goods_count_format.string.format(order.goodsCount)
        binding.flexboxLayout.removeAllViews()
        // Hidden up front; only the overflow branch below shows it again.
        binding.titleText.visibility = View.GONE
        val operations = order.operations
        if (operations.isNullOrEmpty()) {
            binding.flexboxLayout.visibility = View.GONE
        } else {
            binding.flexboxLayout.visibility = View.VISIBLE
            val visibleOperations =
                if (operations.size > MAX_VISIBLE_COUNT) operations.subList(0, MAX_VISIBLE_COUNT) else operations
            visibleOperations.forEach { operation ->
                val layoutId = if ((operation.text?.length ?: 0) > 4) R.layout.bo_operation_long_layout else R.layout.bo_operation_layout
                val view = inflater.inflate(layoutId, binding.flexboxLayout, false) as TextView
                view.text = operation.text
                // Style 1 is primary and 3 is warning; any other value falls back to neutral.
                when (operation.style) {
                    1 -> {
                        view.setBackgroundResource(R.drawable.s_drawable_r3_primary)
                        view.setTextColor(R.color.s_order_text_on_primary.color)
                    }

                    3 -> {
                        view.setBackgroundResource(R.drawable.s_drawable_r3_warning)
                        view.setTextColor(R.color.s_order_warning.color)
                    }
                    else -> {
                        view.setBackgroundResource(R.drawable.s_drawable_r3_neutral)
                        view.setTextColor(R.color.s_order_text_2.color)
                    }
                }
                view.setOnClickListener {
                    click?.invoke(operation.operationType, Pair(operation, order))
                }
                binding.flexboxLayout.addView(view)
            }
            // The operations that don't fit are handed over through the "more" button
            if (operations.size > MAX_VISIBLE_COUNT) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setOnClickListener {
                    // Code 10000 carries the order, the operations past the first three and
                    // titleText itself.
                    click?.invoke(10000, Triple(order, operations.subList(MAX_VISIBLE_COUNT, operations.size), binding.titleText))
                }
            } else {
                binding.titleText.visibility = View.GONE
            }
        }
        if (order.sampleOrderRejectReason.isNullOrEmpty()) {
            binding.orderGoodsLayout.visibility = View.GONE
        } else {
            binding.orderGoodsLayout.visibility = View.VISIBLE
            binding.hintText.text = order.sampleOrderRejectReason
        }
        val sampleCashbackInfo = order.sampleCashbackInfo
        // spacerView and cashbackView show together while space hides, and the reverse happens
        // without cashback info; links from the cashback view open through Navigator2.
        if (sampleCashbackInfo != null) {
            binding.spacerView.visibility = View.VISIBLE
            binding.cashbackView.visibility = View.VISIBLE
            binding.space.visibility = View.GONE
            binding.cashbackView.bind(sampleCashbackInfo, {
                Navigator2.navigate(binding.cashbackView.context, it)
            }, 2)
        } else {
            binding.spacerView.visibility = View.GONE
            binding.cashbackView.visibility = View.GONE
            binding.space.visibility = View.VISIBLE
        }
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        // Card and subtitle clicks send 10001 with the order's extra target key, which is null if
        // no order was bound or it has no extra.
        click?.invoke(10001, order?.extra?.targetKey)
    }

    private companion object {
        const val MAX_VISIBLE_COUNT = 3
    }

}
