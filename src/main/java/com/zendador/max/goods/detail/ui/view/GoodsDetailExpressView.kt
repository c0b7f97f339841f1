/*
 * Renders a goods-detail section showing an address, freight text, joined service tags, an
 * optional confidence-buy icon with a navigation link, and a forecast line. It extends
 * GoodsDetailBaseViewLazy by supplying createBinding, shouldShow, initView and bindData for one
 * Entry that bundles four nullable sources. shouldShow decides whether the section appears at all.
 * initView sets only the fixed background and padding, while bindData maps each Entry field onto
 * the inflated views.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailExpressBinding
import com.zendador.max.goods.detail.data.bean.GoodsPromotionDeliveryForecastInfo
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageDeliveryInfo
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageServiceInfo
import unnamed.ColorRes
import unnamed.ImageLoader
import unnamed.Navigator2
import unnamed.dp
import unnamed.getColor

class GoodsDetailExpressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GoodsDetailBaseViewLazy<GoodsDetailExpressView.Entry, GoodsLayoutGoodsDetailExpressBinding>(context, attrs, defStyleAttr) {

    companion object {}

    override fun createBinding(): GoodsLayoutGoodsDetailExpressBinding {
        // The two-argument inflate attaches the layout's views straight to this view.
        return GoodsLayoutGoodsDetailExpressBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun shouldShow(value: Entry): Boolean {
        // Shows the section when at least one service tag exists or express is non-null;
        // forecastInfo or serviceInfo alone never makes it visible.
        return !value.serviceTag?.serviceList.isNullOrEmpty() || value.express != null
    }

    override fun initView(binding: GoodsLayoutGoodsDetailExpressBinding, value: Entry) {
        setBackgroundColor(ColorRes.sectionBackground.getColor())
        val horizontalPadding = 16.dp
        val topPadding = 20.dp
        val bottomPadding = 12.dp
        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
    }

    override fun bindData(binding: GoodsLayoutGoodsDetailExpressBinding, value: Entry) {
        val express = value.express
        val expressTitle = express?.address
        // firstText becomes invisible rather than gone when the address is empty, so it keeps its
        // space, while firstView is hidden entirely.
        binding.firstText.isInvisible = expressTitle.isNullOrEmpty()
        binding.firstView.isVisible = !expressTitle.isNullOrEmpty()
        binding.firstText.text = expressTitle

        binding.secondText.text = value.express?.freightStr
        // Tags are joined with a middle dot, so [A, B] gives "A · B"; a null list sets null text.
        binding.fourthText.text = value.serviceTag?.serviceList?.joinToString(" · ")

        // Uses the same service-tag emptiness check as shouldShow.
        binding.group.isVisible = !value.serviceTag?.serviceList.isNullOrEmpty()

        value.serviceInfo?.apply {
            confidenceBuyInfo?.let { confidenceBuyInfo ->
                // The icon is only shown for an active confidence-buy status with a non-blank icon url
                if (confidenceBuyInfo.confidenceBuyStatus == 1 && confidenceBuyInfo.icon.isNullOrBlank().not()) {
                    ImageLoader.loadResource(binding.image, confidenceBuyInfo.icon)
                    binding.image.visibility = View.VISIBLE
                    // A 5dp top margin separates fourthText from the shown icon; the else branch
                    // sets the margin to 0 explicitly instead of leaving the earlier value.
                    binding.fourthText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 5.dp
                    }
                } else {
                    binding.fourthText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topMargin = 0.dp
                    }
                }
                // iconText shows only for a non-empty targetKey, but the click listener on layer
                // is set either way and passes targetKey as is.
                binding.iconText.visibility = if (confidenceBuyInfo.targetKey.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                binding.layer.setOnClickListener {
                    Navigator2.navigate(context, confidenceBuyInfo.targetKey)
                }
            }
        }

        val forecastContent = value.forecastInfo?.forecastContent
        // When there is no forecast text, thirdText is set to gone rather than invisible, so it
        // takes no space.
        if (!forecastContent.isNullOrEmpty()) {
            binding.thirdText.visibility = View.VISIBLE
            binding.thirdText.text = forecastContent
        } else {
            binding.thirdText.visibility = View.GONE
        }
    }

    /**
     * Holds the four nullable sources for one bind; bindData checks each of them separately.
     */
    data class Entry(
        val serviceTag: GoodsPromotionPageItemInfo?,
        val express: GoodsPromotionPageDeliveryInfo?,
        val forecastInfo: GoodsPromotionDeliveryForecastInfo?,
        val serviceInfo: GoodsPromotionPageServiceInfo?,
    )
}
