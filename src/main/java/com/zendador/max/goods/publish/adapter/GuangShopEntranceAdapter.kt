/*
 * Adapter for the publish entrance list. Each row shows an entry's title, description and button
 * text, all taken from the item as given.
 */
package com.zendador.max.goods.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemGuangShopBinding
import com.zendador.max.goods.publish.data.GuangShopEntranceItem
import unnamed.ViewIds

/** The publish entrance page's entries: a title, a description and the entry's button text. */
class GuangShopEntranceAdapter :
    BaseQuickAdapter<GuangShopEntranceItem, BaseViewHolder>(ViewIds.goods_item_guang_shop) {

    override fun convert(holder: BaseViewHolder, item: GuangShopEntranceItem) {
        // The description goes into the view named priceView; each row is bound anew on every
        // convert.
        val binding = GoodsItemGuangShopBinding.bind(holder.itemView)
        binding.nameView.text = item.title
        binding.priceView.text = item.desc
        binding.actionButton.text = item.btn
    }
}
