/*
 * Shows one ordered goods item as an image and a title line, plus an optional row of service
 * icons, the quantity and an optional SKU remark. `bindGoods` builds the title with `SpanUtils`:
 * tag pictures come first, then the goods type in a rounded badge, then the name. Service tag
 * icons go into a separate rich text view, which is hidden when there are no tags.
 */
package com.zendador.business.order.widget.pca

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zendador.business.order.R
import com.zendador.business.order.data.OrderGoods
import com.zendador.business.order.databinding.BoPcaOrderGoodsViewBinding
import com.zendador.max.widget.utils.span.NetPic
import com.zendador.max.widget.utils.span.SpanUtils

import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.RoundedBackgroundSpan
import unnamed.SpannedText

/**
 * 订单商品信息
 */
class PcaOrderGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: BoPcaOrderGoodsViewBinding =
        BoPcaOrderGoodsViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.bo_pca_order_goods_view, this, true)
        )

    fun bindGoods(goods: OrderGoods) {
        ImageLoader.loadResource(binding.goodsImage, goods.image)
        // `create()` at the end applies everything appended in this block to `lineSpaceText`.
        SpanUtils.with(binding.lineSpaceText).apply {
            goods.goodsTags?.forEach {
                // Each tag is a remote picture drawn at 24x15dp with a 4dp gap after it.
                appendImage(
                    NetPic(
                        it,
                        DensityUtils.dp(24),
                        DensityUtils.dp(15)
                    )
                ).setMarginEnd(DensityUtils.dp(4))
            }
            // The type badge is added only when the description is non-empty, so a missing type
            // leaves just the tags and the name.
            if (goods.goodsTypeDesc.isNullOrEmpty().not()) {
                append(goods.goodsTypeDesc ?: "")
                    .setSpans(
                        RoundedBackgroundSpan(
                            DensityUtils.getColor(R.color.cps_background_color9), DensityUtils.getColor(R.color.cps_text_color1), 0, DensityUtils.dp(11),
                            DensityUtils.getColor(R.color.common_text_color8), DensityUtils.dpF(0.5f), DensityUtils.dpF(1.5f),
                            DensityUtils.dp(2).toFloat(), DensityUtils.dp(3).toFloat(), 0f, DensityUtils.dp(5).toFloat(), false, false
                        )
                    )
            }
            append(goods.name ?: "").create()
        }
        val serviceTags = goods.serviceTagList
        if (serviceTags.isNullOrEmpty().not()) {
            val richDescription = SpannedText()
            serviceTags?.forEachIndexed { index, tag ->
                tag.icon?.let {
                    // Tags without an icon are skipped; each icon is drawn at 57x14dp.
                    richDescription.appendIcon(context, it, 0, DensityUtils.dp(57), DensityUtils.dp(14))
                    // A 4dp spacer goes after every tag except the last in the list.
                    if (serviceTags.size - 1 != index) {
                        richDescription.appendSpan("", SpanUtils.SpacingSpan(DensityUtils.dp(4)))
                    }
                }
            }
            binding.richDescription.setSpanStringBuilder(richDescription)
            binding.richDescription.visibility = VISIBLE
        } else {
            binding.richDescription.visibility = GONE
            // With no service row shown, the remark gets a 5dp top margin.
            binding.remarkText.layoutParams = (binding.remarkText.layoutParams as LayoutParams).apply {
                topMargin = DensityUtils.dp(5)
            }
        }

        // Shows the quantity with an "x" prefix, so a count of 2 reads "x2".
        binding.priceText.text = "x" + goods.count.toString()
        // The SKU line is hidden when the SKU is null or empty.
        if (goods.sku.isNullOrEmpty()) {
            binding.remarkText.visibility = GONE
        } else {
            binding.remarkText.visibility = VISIBLE
            binding.remarkText.text = goods.sku
        }
    }
}
