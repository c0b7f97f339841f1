/*
 * Adapter for the publish popup's list. Items may be null, and a null item shows an empty title,
 * description and button text.
 */
package com.zendador.max.goods.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemPopupPublishBinding
import com.zendador.max.goods.publish.data.GoodsPublishPopupItem
import unnamed.ViewIds

/** The publish popup's entries: a title, a description and the entry's button text. */
class GuangShopPublishAdapter :
    BaseQuickAdapter<GoodsPublishPopupItem?, BaseViewHolder>(ViewIds.goods_item_popup_publish) {

    override fun convert(holder: BaseViewHolder, item: GoodsPublishPopupItem?) {
        val binding = GoodsItemPopupPublishBinding.bind(holder.itemView)
        // The item's fields map to labelText, contentText and submitText, and rows are bound again
        // on each convert.
        binding.labelText.text = item?.title
        binding.contentText.text = item?.desc
        binding.submitText.text = item?.rightBtnStr
    }
}
