/*
 * Draws one selectable SKU row. It shows sub-SKU buttons joined by "+" signs, or a plain name text
 * when the list is null, plus a stock description and a quantity stepper. Clicks on the container
 * report onSelected and stepper changes report onStepperChanged, both to the one
 * SkuStepperListener with the row index and state captured at bind time. Colors and backgrounds
 * switch on isCurrentSelect. bind clears and rebuilds the container on each call, so a reused item
 * does not keep old buttons. A check posted after layout shows the divider when several buttons
 * overflow the scroll view.
 */
package com.zendador.max.payment.sku.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import com.zendador.max.agfont.proxy.FontAppcompatTextView
import com.zendador.max.payment.databinding.PaySkuBottomSelectSkuSubItemBinding
import com.zendador.max.widget.button.GradientButtonDrawable
import com.zendador.max.widget.button.RoundButton
import com.zendador.max.widget.text.stepper.AGStepper
import unnamed.DensityUtils
import unnamed.GradientColors
import unnamed.ScreenMetrics
import unnamed.SkuColors
import unnamed.SelectSkuState
import unnamed.SkuStepperListener

class SelectSubSkuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this item.
     */
    val binding = PaySkuBottomSelectSkuSubItemBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Captures index and state when bind runs, so each stepper change is reported against that
     * bind's row.
     */
    class QuantityListener(
        private val listener: SkuStepperListener,
        private val index: Int,
        private val subSku: SelectSkuState,
    ) : AGStepper.OnValueChangeListener {
        override fun onValueChanged(value: Int) {
            listener.onStepperChanged(index, value, subSku)
        }

    }

    companion object {
        /**
         * Shared by the "+" signs and the buttons so both use the same selected or unselected
         * color.
         */
        private fun resolveTextColor(skuInfo: SelectSkuState) = DensityUtils.getColor(
            if (skuInfo.isCurrentSelect) SkuColors.selectedTextColor else SkuColors.unselectedTextColor
        )

        /**
         * A selected item gets the solid selected color plus a gradient from gradientStartColor to
         * the selected text color; an unselected item gets only a solid fill. Both use a dp(4)
         * corner radius.
         */
        private fun createBackground(skuInfo: SelectSkuState): Drawable = if (skuInfo.isCurrentSelect) {
            GradientButtonDrawable().apply {
                setCornerRadius(DensityUtils.dp(4).toFloat())
                setSolidColor(DensityUtils.getColor(SkuColors.selectedBackgroundColor))
                setGradientColors(
                    DensityUtils.getColorRes(GradientColors.gradientStartColor),
                    DensityUtils.getColor(SkuColors.selectedTextColor),
                )
            }
        } else {
            GradientButtonDrawable().apply {
                setCornerRadius(DensityUtils.dp(4).toFloat())
                setSolidColor(DensityUtils.getColor(SkuColors.unselectedBackgroundColor))
            }
        }

        private fun onItemClick(listener: SkuStepperListener, index: Int, skuInfo: SelectSkuState, view: View) {
            listener.onSelected(index, skuInfo)
        }

        private fun updateOverflowVisibility(item: SelectSubSkuItem, single: Boolean) {
            item.binding.run {
                // Needs the scroll view's first child and measured widths. For example, a 300px
                // view minus 48px is 252, which is less than a 280px child, so the divider shows
                // unless single is true.
                val overflow = skuScrollView.width - DensityUtils.dp(16) < skuScrollView[0].width && !single
                divider.visibility = if (overflow) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    fun bind(skuInfo: SelectSkuState, index: Int, listener: SkuStepperListener) {
        // Each bind replaces the previous click listener.
        binding.skuContainer.setOnClickListener { view ->
            onItemClick(listener, index, skuInfo, view)
        }
        binding.skuContainer.removeAllViews()
        val names = skuInfo.skuList
        // True when skuList is null, empty or has one name.
        val single = (names?.count() ?: 0) <= 1
        binding.skuContainer.apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        // A single name may use 136/375 of the screen width; on a 1080px screen that gives about
        // 391px. With several names the cap is dp(88).
        var width = (DensityUtils.dp(136).toFloat() / DensityUtils.dp(375) * ScreenMetrics.getScreenWidth(context)).toInt()
        if (!single) width = DensityUtils.dp(88)

        // The run branch is taken only when skuList is null. forEachIndexed returns Unit
        // otherwise, even for an empty list.
        names?.forEachIndexed { subIndex, name ->
            binding.skuNameText.visibility = GONE
            // 1. Add spaces around a plus sign
            if (subIndex != 0) {
                // Fixed dp(6) gaps sit on both sides of each "+", which comes before every name
                // except the first.
                binding.skuContainer.addView(
                    Space(context), DensityUtils.dp(6), ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binding.skuContainer.addView(
                    FontAppcompatTextView(context).apply {
                        text = "+"
                        // COMPLEX_UNIT_PX makes the text size use the dp(7) pixel value directly.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp(7).toFloat())
                        setTextColor(resolveTextColor(skuInfo))
                    })
                binding.skuContainer.addView(
                    Space(context), DensityUtils.dp(6), ViewGroup.LayoutParams.WRAP_CONTENT
                )

            }
            // 2. Add the Sub SKU Button
            binding.skuContainer.addView(
                RoundButton(context).apply {
                    setPadding(DensityUtils.dp(8), DensityUtils.dp(6), DensityUtils.dp(8), DensityUtils.dp(6))
                    text = name
                    textSize = 12f
                    // The first button is capped at the computed width and later ones at dp(220);
                    // maxLines and ellipsize below cut off longer names.
                    if (width != -1) {
                        // 商品名称的最大宽度
                        maxWidth = if (subIndex == 0) width else DensityUtils.dp(220)
                    }
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    setTextColor(resolveTextColor(skuInfo))
                    background = createBackground(skuInfo)
                })
        } ?: run {
            binding.skuNameText.visibility = VISIBLE
        }

        // Deferred until layout, because the widths read in updateOverflowVisibility are not set
        // before it.
        binding.skuScrollView.post {
            updateOverflowVisibility(this, single)
        }

        // A maxWidth of 0 leaves priceText's layout width as it is; any other value becomes its
        // width in pixels.
        skuInfo.maxWidth.takeIf { it != 0 }?.also {
            binding.priceText.run {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = it
                }
            }
        }
        binding.priceText.text = skuInfo.stockDesc

        binding.quantityStepper.setListener(
            QuantityListener(listener, index, skuInfo)
        )

        // Null stepperData gives max, min and value of 1; the bounds are set before the value.
        skuInfo.stepperData.run {
            binding.quantityStepper.setMax(this?.max ?: 1)
            binding.quantityStepper.setMin(this?.min ?: 1)
            binding.quantityStepper.setData(this?.num ?: 1)
        }
    }
}
