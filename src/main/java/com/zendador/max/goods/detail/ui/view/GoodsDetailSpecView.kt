/*
 * A lazy detail row shown when the entry carries item info. initView sets the fixed title once,
 * and bindData writes the spec text and the price formatted by PriceUtils.formatCents.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zendador.max.R
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailSpecViewBinding
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo
import unnamed.PriceUtils

/**
 * The spec row of the detail page: the goods' specs and its price; the page opens the SKU sheet
 * when it is tapped.
 */
class GoodsDetailSpecView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GoodsDetailBaseViewLazy<GoodsDetailSpecView.SpecEntry, GoodsLayoutGoodsDetailSpecViewBinding>(context, attrs, defStyleAttr) {

    override fun createBinding(): GoodsLayoutGoodsDetailSpecViewBinding =
        GoodsLayoutGoodsDetailSpecViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The wrapper itself is never null, so the row's visibility depends only on whether itemInfo
     * is present.
     */
    override fun shouldShow(entry: SpecEntry): Boolean = entry.itemInfo != null

    override fun initView(binding: GoodsLayoutGoodsDetailSpecViewBinding, entry: SpecEntry) {
        binding.titleText.setText(R.string.goods_detail_spec_title)
    }

    override fun bindData(binding: GoodsLayoutGoodsDetailSpecViewBinding, entry: SpecEntry) {
        binding.valueText.text = entry.itemInfo?.goodsSpecStr
        // A missing price leaves the text null, so nothing is shown instead of a formatted zero.
        binding.priceText.text = entry.itemInfo?.price?.let { PriceUtils.formatCents(it) }
    }

    data class SpecEntry(val itemInfo: GoodsPromotionPageItemInfo?)
}
