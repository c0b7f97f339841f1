/*
 * Shows promotion pictures in a RecyclerView in either a single or a multi layout. Each entry's
 * itemStyle is returned as its view type, and the base adapter routes it to the provider with the
 * same itemViewType: 0 to SingleProvider, 1 to MultiProvider. The chosen provider inflates its
 * layoutId and passes the entry's url to ImageLoader for the bound image view.
 */
package com.zendador.max.goods.detail.adapter.promotion

import android.view.View
import androidx.annotation.Keep
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemPromotionPicMultiBinding
import com.zendador.max.goods.databinding.GoodsItemPromotionPicSingleBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.ImageLoader
import unnamed.ViewIds

class GoodsPromotionPicAdapter :
    BaseProviderMultiAdapter<GoodsPromotionPicAdapter.Entry>() {

    init {
        addItemProvider(SingleProvider())
        addItemProvider(MultiProvider())
    }

    /**
     * Entries without an explicit style count as MULTI_STYLE; any value other than 0 or 1 matches
     * neither provider added in init.
     */
    override fun getItemType(data: List<Entry>, position: Int): Int {
        return data[position].itemStyle
    }

    @Keep
    data class Entry(
        val url: String? = null,
        val itemStyle: Int = MULTI_STYLE,
    ) {
        companion object {
            const val SINGLE_STYLE = 0
            const val MULTI_STYLE = 1
        }
    }

    class SingleProvider : BaseItemProvider<Entry>() {
        class ViewHolder(view: View) :
            BaseViewHolder(view) {
            val binding: GoodsItemPromotionPicSingleBinding =
                GoodsItemPromotionPicSingleBinding.bind(view)

            fun bind(entry: Entry) {
                ImageLoader.loadResource(binding.imageView, entry.url)
            }
        }

        /**
         * A throwaway ViewHolder is built around the recycled item view on each call just to get
         * its generated binding.
         */
        override fun convert(holder: BaseViewHolder, item: Entry) {
            ViewHolder(holder.itemView).bind(item)
        }

        override val itemViewType: Int get() {
            // Pairs this provider with entries whose itemStyle is SINGLE_STYLE.
            return Entry.SINGLE_STYLE
        }

        override val layoutId: Int get() {
            return ViewIds.PIC_SINGLE_LAYOUT
        }

    }

    class MultiProvider : BaseItemProvider<Entry>() {

        class ViewHolder(view: View) :
            BaseViewHolder(view) {
            val binding: GoodsItemPromotionPicMultiBinding = GoodsItemPromotionPicMultiBinding.bind(view)

            fun bind(entry: Entry) {
                ImageLoader.loadResource(binding.imageView, entry.url)
            }
        }

        /**
         * Same binding step as the single provider, but through the multi layout's binding class.
         */
        override fun convert(holder: BaseViewHolder, item: Entry) {
            ViewHolder(holder.itemView).bind(item)
        }

        override val itemViewType: Int get() {
            return Entry.MULTI_STYLE
        }

        override val layoutId: Int get() {
            // The multi binding's bind call needs this layout's views to exist in the item view.
            return ViewIds.PIC_MULTI_LAYOUT
        }
    }
}
