/*
 * Adapter for the spec cards of the publish form, showing each spec's key and value, and its price
 * with its stock.
 */
package com.zendador.max.goods.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemGuangShopSpecBinding
import com.zendador.max.goods.publish.data.SkuInfoParam
import unnamed.PriceUtils
import unnamed.ViewIds

/** The publish form's specs, one card each: the spec name, its value and its price and stock. */
class GuangShopSpecAddAdapter :
    BaseQuickAdapter<SkuInfoParam, BaseViewHolder>(ViewIds.goods_item_guang_shop_spec) {

    override fun convert(holder: BaseViewHolder, item: SkuInfoParam) {
        val binding = GoodsItemGuangShopSpecBinding.bind(holder.itemView)
        binding.specNameView.text = item.key
        binding.specValueView.text = item.value
        // A null price is formatted as 0 cents and a null stock shows 0; stock 5 with no price
        // gives the formatted zero price followed by / 5.
        binding.specExtraView.text = "¥${PriceUtils.formatCents(item.price ?: 0L)} / ${item.stockNum ?: 0}"
    }
}
