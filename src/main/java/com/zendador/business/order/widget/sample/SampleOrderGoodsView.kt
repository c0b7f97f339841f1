/*
 * Fills one goods row: the image, a description built from tag images, an optional type label and
 * the name, a row of service tag icons, a price, the SKU and the count. The description goes
 * through a SpanUtils chain that create() finishes after the name, while the icons are collected
 * in a SpannedText.
 */
package com.zendador.business.order.widget.sample

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zendador.business.order.R
import com.zendador.business.order.data.OrderGoods
import com.zendador.business.order.databinding.BoSampleOrderGoodsViewBinding
import com.zendador.max.widget.utils.span.NetPic
import com.zendador.max.widget.utils.span.SpanUtils
import unnamed.ImageLoader
import unnamed.PriceUtils
import unnamed.SpannedText
import unnamed.RoundedBackgroundSpan
import unnamed.color
import unnamed.dp
import unnamed.dpFloat
import unnamed.string

class SampleOrderGoodsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: BoSampleOrderGoodsViewBinding
    /**
     * Resolved once and used for both the large and the small parts of the price.
     */
    private val textColor = R.color.s_order_text_2.color

    init {
        binding = BoSampleOrderGoodsViewBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.bo_sample_order_goods_view, this, true)
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindGoods(goods: OrderGoods, click: ((Int, Any?) -> Unit)?, type: Int?) {
        run {
            binding.imageView.loadResource(goods.image)
        }
        // Each goods tag becomes a 24x15dp network image followed by 4dp spacing, ahead of the
        // type label and the name.
        val item = SpanUtils.with(binding.descriptionText)
        goods.goodsTags?.forEach {
            item.appendImage(NetPic(it, 24.dp, 15.dp)).setSpacing(4.dp)
        }
        if (!goods.goodsTypeDesc.isNullOrEmpty()) {
            // The label is drawn on a rounded background; after the emptiness check, the
            // empty-string fallback is never used.
            item.append(goods.goodsTypeDesc ?: "").setSpans(RoundedBackgroundSpan(
                R.color.s_bg_skeleton_white.color, R.color.s_order_text_on_primary.color, 0, 11.dp,
                R.color.s_neutral_1.color, 0.5f.dpFloat(), 1.5f.dpFloat(), 5.dp.toFloat(), 2.dp.toFloat(), 0f, 3f, false, false
            ))
        }
        item.append(goods.name ?: "").create()
        // Each icon is a 57x14dp image, with a 4dp space after every tag but the last; a tag with
        // no icon adds nothing.
        if (goods.serviceTagList.isNullOrEmpty().not()) {
            val sb = SpannedText()
            goods.serviceTagList?.forEachIndexed { index, tagDto ->
                context.apply {
                    tagDto.icon?.let {
                        sb.addImage(context, it, 0, 57.dp, 14.dp)
                        if (goods.serviceTagList!!.size - 1 != index) {
                            sb.append("", SpanUtils.SpaceSpan(4.dp))
                        }
                    }
                }
            }
            binding.goodsText.setSpanStringBuilder(sb)
            binding.goodsText.visibility = View.VISIBLE
        } else {
            binding.goodsText.visibility = View.GONE
            // Without service tags, goodsTitle gets a 5dp top margin instead.
            binding.goodsTitle.updateLayoutParams<LayoutParams> {
                topMargin = 5.dp
            }
        }
        // Type 1 multiplies the price by 100 before formatting, so 3 is passed as 300, and appends
        // a space and the unit string at 11dp. Any other type, including null, formats the price
        // as given.
        if (type == 1) {
            binding.goodsPrice.text = PriceUtils.formatPrice(
                (goods.price) * 100,
                14.dp,
                textColor,
                11.dp,
                textColor,
                false
            ).appendSpans(" ${R.string.bo_price_unit.string}", ForegroundColorSpan(textColor), AbsoluteSizeSpan(11.dp))
        } else {
            binding.goodsPrice.text = PriceUtils.formatPrice(
                goods.price, 14.dp, textColor, 11.dp, textColor
            )
        }
        if (goods.sku.isNullOrEmpty()) {
            binding.goodsTitle.visibility = View.GONE
        } else {
            binding.goodsTitle.visibility = View.VISIBLE
            binding.goodsTitle.text = goods.sku
        }
        // A count of 2 shows as x2.
        binding.goodsCount.text = "x${goods.count}"
    }
}
