/*
 * A lazy detail row with a title and a horizontal picture list. The picture adapter is created
 * with the view, attached once in initView together with the click handler, and refilled from each
 * entry in bindData. The row shows when either the title or the picture list is non-empty, so one
 * of the two may be blank.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemDetailSaleShopBinding
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailSaleShopBinding
import com.zendador.max.goods.detail.data.bean.GoodsSaleShopItem
import unnamed.ImageLoader2
import unnamed.Navigator2
import unnamed.ViewIds

/**
 * The shops selling these goods: their title and a row of their pictures; a tap opens the page the
 * item's target key names.
 */
class GoodsDetailSaleShopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GoodsDetailBaseViewLazy<GoodsSaleShopItem?, GoodsLayoutGoodsDetailSaleShopBinding>(context, attrs, defStyleAttr) {

    /**
     * Each item is an image reference string that is handed to ImageLoader2 for the cell's image
     * view.
     */
    private val pictures = object : BaseQuickAdapter<String, BaseViewHolder>(ViewIds.goods_item_detail_sale_shop) {
        override fun convert(holder: BaseViewHolder, item: String) {
            ImageLoader2.loadResource(GoodsItemDetailSaleShopBinding.bind(holder.itemView).image, item)
        }
    }

    override fun createBinding(): GoodsLayoutGoodsDetailSaleShopBinding =
        GoodsLayoutGoodsDetailSaleShopBinding.inflate(LayoutInflater.from(context), this)

    override fun shouldShow(item: GoodsSaleShopItem?): Boolean =
        !item?.saleShopTitle.isNullOrEmpty() || !item?.saleShopPictures.isNullOrEmpty()

    override fun initView(binding: GoodsLayoutGoodsDetailSaleShopBinding, item: GoodsSaleShopItem?) {
        // Horizontal and not reversed, so the pictures run left to right in list order.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = pictures
        // The click reads data at tap time; an entry without a target key makes the tap do
        // nothing.
        setOnClickListener { data?.targetKey?.let { Navigator2.navigate(context, it) } }
    }

    override fun bindData(binding: GoodsLayoutGoodsDetailSaleShopBinding, item: GoodsSaleShopItem?) {
        binding.moreText.text = item?.saleShopTitle
        // BaseQuickAdapter.setList with null clears the list, so an entry without pictures leaves
        // no old ones behind.
        pictures.setList(item?.saleShopPictures)
    }
}
