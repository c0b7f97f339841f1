/*
 * Renders one after-sale refund card and hands every action back to the owner through the click
 * callback, without acting on it here. The card shows the buyer image, name and time, one goods
 * sub-view per item chosen by the order's guangOrderType, an optional reason line, up to three
 * operation buttons and a "more" entry. The codes sent are 100 with extra.targetKey for a card
 * tap, the operation's operationType with Pair(operation, order) for a button, and 10000 with
 * Triple(order, remaining operations, textView) for "more". bindOrder sets both order and click,
 * so a tap before the first bind is only tracked.
 */
package com.zendador.business.order.widget.aftersale

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendador.business.order.data.EGuangOrderType
import com.zendador.business.order.data.OrderOperation
import com.zendador.business.order.data.RefundDTO
import com.zendador.business.order.databinding.BoAfterSaleViewBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.ProgressTextPaint
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringIds
import unnamed.dp
import unnamed.formatString
import unnamed.getColor

class AfterSaleOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the last bound refund, and onClick reads its extra.targetKey.
     */
    var order: RefundDTO? = null
    /**
     * Replaced on each bind. When it is null, taps are tracked but nothing is reported.
     */
    var click: ((Int, Any?) -> Unit)? = null

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private val binding: BoAfterSaleViewBinding

    private val textPaint: TextPaint = ProgressTextPaint()

    init {
        val rootView =
            LayoutInflater.from(context).inflate(LayoutIds.afterSaleLayout, this, true)
        binding = BoAfterSaleViewBinding.bind(rootView)
        // rootView is this view, because attachToRoot is true, so a tap anywhere on the card
        // reaches onClick.
        rootView.setOnClickListener(this)
        textPaint.textSize = 12.dp().toFloat()
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    fun bindOrder(order: RefundDTO, nb: ((Int, Any?) -> Unit)?) {
        click = nb
        this.order = order
        binding.imageView.loadResource(order.buyerImage)
        binding.titleText.text = order.buyerName
        binding.statusText.text = order.displayTime
        binding.linearLayout.removeAllViews()
        // One child view is added per item, and every item except the last gets a 16 dp bottom
        // margin. For example, 3 items give margins to the first two.
        order.items?.forEachIndexed { index, item ->
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            if (index != (order.items?.size ?: 0) - 1) {
                layoutParams.bottomMargin = 16.dp()
            }
            // The type is read from the order, so all items in one card use the same sub-view
            // class. An unrecognized type adds no view for any item.
            when (order.extra?.guangOrderType) {
                EGuangOrderType.SELF.type -> {
                    val selfView = AftersaleGoodsViewForSelf(context, null)
                    binding.linearLayout.addView(selfView, layoutParams)
                    selfView.bindData(item, order)
                }

                EGuangOrderType.CPS.type -> {
                    val cpsView = AftersaleGoodsViewForCPS(context, null)
                    binding.linearLayout.addView(cpsView, layoutParams)
                    cpsView.bindData(item, order)
                }

                else -> {
                    // 其他类型不处理
                }
            }
        }
        // The reason line is hidden when the reason is null or empty. Otherwise it is formatted
        // from the reasonLabel string.
        if (order.reason.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            val subtitle =
                formatString(StringIds.reasonLabel, order.reason)
            binding.subtitleText.text = subtitle
        }
        // Old buttons are cleared and "more" is hidden before rebuilding. This way, rebinding with
        // fewer operations leaves no stale buttons or link.
        binding.flexboxLayout.removeAllViews()
        binding.textView.visibility = View.GONE
        if (order.operations.isNullOrEmpty()) {
            binding.flexboxLayout.visibility = View.GONE
        } else {
            binding.flexboxLayout.visibility = View.VISIBLE
            // 只展示前 3 个
            val operations = order.operations!!
            val operationsCount = operations.size
            // Only the first 3 operations become buttons. For example, with 5 operations, indices
            // 0 to 2 are shown and indices 3 to 4 go to "more".
            val operationList = if (operationsCount > 3) operations.subList(
                0,
                3
            ) else operations
            operationList.forEach { operation ->
                val item = layoutInflater.inflate(
                    LayoutIds.operationLayout,
                    binding.flexboxLayout,
                    false
                ) as TextView
                item.text = operation.text
                // Style 1 gets the primary look and style 3 the warning look. Any other value,
                // null included, gets the default look.
                when (operation.style) {
                    1 -> {
                        item.setBackgroundResource(DrawableIds.primaryBackground)
                        item.setTextColor(ResourceIds.first1Color.getColor())
                    }

                    3 -> {
                        item.setBackgroundResource(DrawableIds.warningBackground)
                        item.setTextColor(ResourceIds.warnColor.getColor())
                    }

                    else -> {
                        item.setBackgroundResource(DrawableIds.defaultBackground)
                        item.setTextColor(ResourceIds.second2Color.getColor())
                    }
                }
                item.setOnClickListener { view ->
                    handleOperationClick(
                        operation,
                        order,
                        this,
                        view
                    )
                }
                binding.flexboxLayout.addView(item)
            }
            // The "more" listener is set only when there are more than 3 operations, so
            // handleMoreClick always receives a non-empty remainder.
            if (operationsCount > 3) {
                binding.textView.visibility = View.VISIBLE
                binding.textView.setOnClickListener { view ->
                    handleMoreClick(
                        order,
                        operations,
                        operationsCount,
                        this,
                        view
                    )
                }
            } else {
                binding.textView.visibility = View.GONE
            }
        }
    }

    @AutoTrackInstrumented
    override fun onClick(view: View) {
        AutoTrackHelper.trackViewOnClick(view)
        val param = order?.extra?.targetKey
        // Code 100 is sent even when the order or its targetKey is null, in which case the param
        // is null.
        click?.invoke(100, param)
    }

    companion object {
        private fun handleOperationClick(
            operation: OrderOperation,
            order: RefundDTO,
            parent: AfterSaleOrderView,
            view: View
        ) {
            val pair = Pair(operation, order)
            // The operation's own operationType is used as the callback code, so the owner tells
            // the actions apart by that value.
            parent.click?.invoke(operation.operationType, pair)
        }

        private fun handleMoreClick(
            order: RefundDTO,
            operations: List<OrderOperation>,
            operationsCount: Int,
            parent: AfterSaleOrderView,
            view: View
        ) {
            // subList(3, operationsCount) holds the operations that were not shown as buttons.
            // With 5 operations it holds the two at indices 3 and 4.
            val triple = Triple(order, operations.subList(3, operationsCount), parent.binding.textView)
            parent.click?.invoke(10000, triple)
        }
    }
}
