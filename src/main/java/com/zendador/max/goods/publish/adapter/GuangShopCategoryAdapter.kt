/*
 * Adapter for one level of the category popup's list, binding each category's name into its row.
 */
package com.zendador.max.goods.publish.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemGuangShopCategoryBinding
import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem
import unnamed.ViewIds

/** One level of the category tree in the category popup: each row shows a category's name. */
class GuangShopCategoryAdapter :
    BaseQuickAdapter<GuangShopCategoryBeanItem, BaseViewHolder>(ViewIds.goods_item_guang_shop_category) {

    override fun convert(holder: BaseViewHolder, item: GuangShopCategoryBeanItem) {
        // The row's binding is bound again on every convert, so nothing is cached in the holder.
        GoodsItemGuangShopCategoryBinding.bind(holder.itemView).categoryView.text = item.name
    }
}
