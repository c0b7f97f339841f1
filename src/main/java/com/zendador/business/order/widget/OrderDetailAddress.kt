/*
 * Shows the shipping address block of an order. bindOrder hides the whole view when the order has
 * no address; otherwise it fills the name, phone and formatted address and chooses how to show the
 * address operations. With no operations, both the single tag and the flex row are hidden. One
 * operation goes to bindSingleOperation, which shows a single tag beside the address, and more
 * than one go to bindOperationList, which fills the flex row with styled buttons. A tap in either
 * case passes the operation type and a Pair2 of operation and order to the caller's
 * onOperationClick, so the handling lives outside this view.
 */
package com.zendador.business.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zendador.business.order.data.BusinessOrder
import com.zendador.business.order.databinding.BoWidgetOrderDetailAddressBinding
import unnamed.DensityUtils
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Pair2
import unnamed.ResourceIds

class OrderDetailAddress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val inflater: LayoutInflater
    private val binding: BoWidgetOrderDetailAddressBinding

    init {
        inflater = LayoutInflater.from(context)
        val inflate = LayoutInflater.from(context).inflate(LayoutIds.addressLayout, this, true)
        binding = BoWidgetOrderDetailAddressBinding.bind(inflate)
    }

    fun bindOrder(
        order: BusinessOrder,
        bgRes: Int = DrawableIds.defaultBackground,
        onOperationClick: ((Int, Any?) -> Unit)? = null
    ) {
        // A missing detailExtraVo or address hides the view and returns early, leaving any
        // previously bound text in place.
        val address = order.detailExtraVo?.address ?: run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setBackgroundResource(bgRes)
        binding.apply {
            nameText.text = address.name
            // A null phone number is shown as empty text.
            phoneText.text = address.tel ?: ""
            addressText.text = address.formatAddress
            val operations = address.operations
            if (operations.isNullOrEmpty()) {
                flexLayout.visibility = View.GONE
                tagText.visibility = View.GONE
                // With no tag beside it, the address gets no end margin.
                addressText.updateLayoutParams {
                    (this as? ViewGroup.MarginLayoutParams)?.marginEnd = 0
                }
            } else {
                // 如果操作项只有一个, 那么标签要展示在地址拿端
                if (operations.size == 1) {
                    bindSingleOperation(order, onOperationClick)
                } else {
                    // 操作项大于一个, 则展示标签
                    bindOperationList(order, onOperationClick)
                }
            }
        }
    }

    fun bindOperationList(order: BusinessOrder, onOperationClick: ((Int, Any?) -> Unit)?) {
        // Reads the operations again from the order instead of receiving them from bindOrder, and
        // returns with nothing changed when they are absent.
        val operations = order.detailExtraVo?.address?.operations ?: return
        binding.apply {
            tagText.visibility = View.GONE
            addressText.updateLayoutParams {
                (this as? ViewGroup.MarginLayoutParams)?.marginEnd = 0
            }
            flexLayout.visibility = View.VISIBLE
            // The flex row is cleared before filling, so binding again does not add duplicate
            // buttons.
            flexLayout.removeAllViews()
            operations.forEach { oper ->
                val tagView = inflater.inflate(
                    LayoutIds.addressOpLayout, flexLayout, false
                ) as TextView
                tagView.text = oper.text
                // 样式: 默认 0 高亮 1 高警 3
                when (oper.style) {
                    1 -> {
                        tagView.setBackgroundResource(DrawableIds.tagHighlight)
                        tagView.setTextColor(DensityUtils.resInt(ResourceIds.color_FFFFFFFF))
                    }

                    3 -> {
                        tagView.setBackgroundResource(DrawableIds.tagWarning)
                        tagView.setTextColor(DensityUtils.resInt(ResourceIds.color_primary))
                    }

                    else -> {
                        // Any style other than 1 or 3, including 0, gets the normal look.
                        tagView.setBackgroundResource(DrawableIds.tagNormal)
                        tagView.setTextColor(DensityUtils.resInt(ResourceIds.color_FF333333))
                    }
                }
                // The callback receives operationType and a Pair2 of this operation and the order;
                // with a null callback the tap does nothing.
                tagView.setOnClickListener {
                    val pair = Pair2(oper, order)
                    onOperationClick?.invoke(oper.operationType, pair)
                }
                flexLayout.addView(tagView)
            }
        }
    }


    fun bindSingleOperation(order: BusinessOrder, onOperationClick: ((Int, Any?) -> Unit)?) {
        val operations = order.detailExtraVo?.address?.operations ?: return
        // Only the first operation is used, and an empty list returns without changing anything.
        val first = operations.firstOrNull() ?: return
        binding.apply {
            flexLayout.visibility = View.GONE
            tagText.visibility = View.VISIBLE
            tagText.text = first.text
            // The 12 dp end margin leaves room for the tag next to the address, unlike the 0
            // margin set in the other two cases.
            addressText.updateLayoutParams {
                (this as? ViewGroup.MarginLayoutParams)?.marginEnd = DensityUtils.dp(12)
            }
            tagText.setOnClickListener {
                val pair = Pair2(first, order)
                onOperationClick?.invoke(first.operationType, pair)
            }
        }
    }

    /**
     * Exposes the binding so callers can reach the inner views directly.
     */
    fun getViewBinding(): BoWidgetOrderDetailAddressBinding = binding
}
