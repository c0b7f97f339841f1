/*
 * Renders one lucky-bag order as a list row, and reports taps to the host through a single `(Int,
 * Any?)` callback whose first argument is an action code. `bindOrder` fills every part of the row
 * from a `BusinessOrder`: buyer avatar and name, one goods row per item, status text, price, and
 * at most one operation button. The order and the callback it receives are stored in fields, so
 * the row tap in `onClick` and the button listeners use the most recent bind. Each bind clears the
 * goods and button containers first, so the view can be rebound to another order.
 */
package com.zendador.business.order.widget.luckybag

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zendador.business.order.R
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.data.ELuckyBagOrderState
import com.zendador.business.order.databinding.BoLuckyBagItemBinding
import com.zendador.business.order.widget.cps.CpsOrderGoodsView

import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.PriceUtils
import unnamed.SpannedText
import unnamed.TrackNode
import unnamed.TrackingClient

class LuckyBagOrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, TrackNode {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Last order passed to `bindOrder`; it stays null until the first bind.
     */
    var order: BusinessOrder? = null
    /**
     * Host callback that receives an action code and a payload; the payload type depends on the
     * code.
     */
    var click: ((Int, Any?) -> Unit)? = null
    /**
     * Inflates the layout attached to this view, so the row's children live directly inside this
     * ConstraintLayout.
     */
    val viewBinding: BoLuckyBagItemBinding =
        BoLuckyBagItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.bo_lucky_bag_item, this, true)
        )
    private val statusColor = DensityUtils.getColor(R.color.cps_text_color1)

    init {
        // A tap anywhere on the row is routed to `onClick`.
        viewBinding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Sends the order-detail code with the order's `extra.targetKey`, which is null if nothing
        // is bound yet or the order has no `extra`.
        click?.invoke(NAVIGATE_TO_ORDER_DETAIL, order?.extra?.targetKey)
    }

    fun bindOrder(order: BusinessOrder, click: ((Int, Any?) -> Unit)?) {
        this.click = click
        this.order = order
        ImageLoader.loadResource(viewBinding.imageView, order.buyerImage)
        val name =
            if (order.buyerName.isNullOrEmpty()) order.buyerPhone.orEmpty() else order.buyerName
        viewBinding.titleTextView.text = name
        // Clears the goods rows from an earlier bind so they do not pile up when the view is
        // reused.
        viewBinding.layout.removeAllViews()
        val items = order.items
        items?.forEachIndexed { index, item ->
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only rows before the last get the 4dp bottom gap; with 3 items, indexes 0 and 1 get
            // it and index 2 does not.
            if (index != items.size - 1) {
                params.bottomMargin = DensityUtils.dp(4)
            }
            val itemView = CpsOrderGoodsView(context, null)
            viewBinding.layout.addView(itemView, params)
            // Each goods row receives the same host callback as this view.
            itemView.bindGoods(item, click)
        }
        val orderStatusText =
            SpannedText().appendStyled(
                order.orderStatusDesc,
                ForegroundColorSpan(statusColor),
                AbsoluteSizeSpan(DensityUtils.dp(14))
            )
        viewBinding.detailTextView.text = orderStatusText
        viewBinding.subtitleTextView.text = buildPriceText(order)
        viewBinding.tagImageView.visibility =
            if (order.extra != null && order.extra!!.sampleOrderState == ELuckyBagOrderState.WAITING_PAY.type) {
                VISIBLE
            } else {
                GONE
            }
        viewBinding.subtitleTextView.visibility =
            if (order.extra != null && order.extra!!.sampleOrderState == ELuckyBagOrderState.WAITING_PAY.type) {
                VISIBLE
            } else {
                INVISIBLE
            }
        viewBinding.flexboxLayout.removeAllViews()
        val operations = order.operations
        if (operations.isNullOrEmpty()) {
            viewBinding.flexboxLayout.visibility = GONE
            viewBinding.tagImageView.setOnClickListener(null)
            viewBinding.tagImageView.isClickable = false
        } else {
            viewBinding.flexboxLayout.visibility = VISIBLE
            // Only the first operation is rendered; 3 operations become `subList(0, 1)`, a single
            // button.
            val list =
                if (operations.size > 1) operations.subList(0, 1) else operations

            list.forEach { operation ->
                val layoutRes =
                    if ((operation.text ?: "").length > 4) R.layout.bo_cps_operation_wide
                    else R.layout.bo_cps_operation_narrow

                // Inflated without attaching, so the flexbox gets the layout params but the view
                // is added only once, at the end of the loop.
                val view = inflater.inflate(layoutRes, viewBinding.flexboxLayout, false) as TextView
                view.text = operation.text
                // Style 1 is highlighted and style 3 is secondary; any other value, including
                // unknown ones, falls back to the default look.
                when (operation.style) {
                    OPERATION_STYLE_PRIMARY -> {
                        view.setBackgroundResource(R.drawable.bo_background_cps_operation_highlight)
                        view.setTextColor(DensityUtils.getColor(R.color.cps_text_color1))
                    }
                    OPERATION_STYLE_MORE -> {
                        view.setBackgroundResource(R.drawable.bo_background_cps_operation_secondary)
                        view.setTextColor(DensityUtils.getColor(R.color.cps_text_color11))
                    }
                    else -> {
                        view.setBackgroundResource(R.drawable.bo_background_cps_operation_default)
                        view.setTextColor(DensityUtils.getColor(R.color.cps_text_color2))
                    }
                }
                view.setOnClickListener {
                    // The callback gets the operation type as its code and the operation paired
                    // with the order as its payload; the click is tracked only for the pay
                    // operation, after the callback.
                    this.click?.invoke(operation.operationType, Pair(operation, order))
                    if (operation.operationType == OPERATION_TYPE_LUCKY_BAG_TO_PAY) {
                        val trackParams = returnTrackParams(viewBinding.root)
                        // The page name is read from the row's tracking params and becomes an
                        // empty string when the params, the key, or a String value is missing.
                        val pageName = trackParams?.params?.get("LuckyPageName") as? String ?: ""
                        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "LuckyBagGoToPay", pageName, null, null, null, null, 60, null)
                    }
                }
                viewBinding.flexboxLayout.addView(view)
            }
            // The "more" listener is only set when the order has operations; with none, the branch
            // above clears any listener from a previous bind.
            viewBinding.tagImageView.setOnClickListener { v ->
                this.click?.invoke(CLICK_MORE_BUTTON, Pair(order, v))
                val trackParams = returnTrackParams(viewBinding.root)
                val pageName = trackParams?.params?.get("LuckyPageName") as? String ?: ""
                TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "MoreButton", pageName, null, null, null, null, 60, null)
            }
        }
    }

    /**
     * Builds the localized price label, a space, then the price from `PriceUtils` drawn in the
     * status color with 16dp and 11dp text sizes.
     */
    private fun buildPriceText(order: BusinessOrder): SpannedText {
        return SpannedText()
            .append(DensityUtils.getString(R.string.bo_cps_order_price))
            .append(" ")
            .append(PriceUtils.formatPrice(order.price, DensityUtils.dp(16), statusColor, DensityUtils.dp(11), statusColor))
    }

    companion object {
        /**
         * Action codes sent through `click`; operation clicks instead send the server-supplied
         * `operationType`.
         */
        private const val NAVIGATE_TO_ORDER_DETAIL = 10001
        private const val CLICK_MORE_BUTTON = 10003
        private const val OPERATION_TYPE_LUCKY_BAG_TO_PAY = 1100
        private const val OPERATION_STYLE_PRIMARY = 1
        private const val OPERATION_STYLE_MORE = 3
    }
}
