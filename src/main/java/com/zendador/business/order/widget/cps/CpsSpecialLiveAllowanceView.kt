/*
 * Shows a LiveBrandCommissionInfo as a small card: its icon on imageView and its predicted
 * confirmation time text on actionButton. bindInfo gives coverView and imageView the same top
 * margin, 12dp by default, so the two stay vertically aligned.
 */
package com.zendador.business.order.widget.cps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.zendador.business.order.data.LiveBrandCommissionInfo
import com.zendador.business.order.databinding.BoCpsOrderSpcialLiveItemBinding

import unnamed.DensityUtils
import unnamed.ImageLoader2

class CpsSpecialLiveAllowanceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

    val binding = BoCpsOrderSpcialLiveItemBinding.inflateInto(LayoutInflater.from(context), this)

    /**
     * CpsOrderItemView calls this with the default top margin.
     */
    fun bindInfo(info: LiveBrandCommissionInfo, topMargin: Int = DensityUtils.dp(12)) {
        ImageLoader2.loadResource(binding.imageView, info.icon)
        binding.actionButton.setText(info.predictConfirmTimeDesc)
        binding.coverView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.topMargin = topMargin
        }
        binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.topMargin = topMargin
        }

    }

}
