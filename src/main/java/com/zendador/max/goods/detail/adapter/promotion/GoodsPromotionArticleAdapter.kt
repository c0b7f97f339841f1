/*
 * Shows article entries in a RecyclerView using two layouts, a single style and a multi style.
 * getItemType returns each entry's itemStyle as its view type. The adapter hands every position to
 * whichever provider registered in init has a matching itemViewType, 0 for SingleProvider and 1
 * for MultiProvider. Each provider inflates its layoutId and writes the entry's title into a text
 * view through view binding.
 */
package com.zendador.max.goods.detail.adapter.promotion

import android.view.View
import androidx.annotation.Keep
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemPromotionArticleMultiBinding
import com.zendador.max.goods.databinding.GoodsItemPromotionArticleSingleBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.ViewIds

class GoodsPromotionArticleAdapter :
    BaseProviderMultiAdapter<GoodsPromotionArticleAdapter.Entry>() {

    init {
        addItemProvider(SingleProvider())
        addItemProvider(MultiProvider())
    }

    /**
     * The style value is used unchanged as the view type, so it must be SINGLE_STYLE or
     * MULTI_STYLE to reach a registered provider.
     */
    override fun getItemType(data: List<Entry>, position: Int): Int {
        return data[position].itemStyle
    }

    /**
     * Entries built without a style fall back to MULTI_STYLE.
     */
    @Keep
    data class Entry(
        val url: String? = null,
        val title: String? = null,
        val originalUrl: String? = null,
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
            val binding: GoodsItemPromotionArticleSingleBinding =
                GoodsItemPromotionArticleSingleBinding.bind(view)

            fun bind(entry: Entry) {
                binding.textView.text = entry.title
            }
        }

        /**
         * Wraps the item view in a new ViewHolder on every call only to reach its binding; a null
         * title shows as empty text.
         */
        override fun convert(holder: BaseViewHolder, item: Entry) {
            ViewHolder(holder.itemView).bind(item)
        }

        override val itemViewType: Int get() {
            return Entry.SINGLE_STYLE
        }

        override val layoutId: Int get() {
            // Must be the layout the single binding class was generated from, because bind looks
            // up that layout's views in the inflated item view.
            return ViewIds.ARTICLE_SINGLE_LAYOUT
        }

    }

    class MultiProvider : BaseItemProvider<Entry>() {

        class ViewHolder(view: View) :
            BaseViewHolder(view) {
            val binding: GoodsItemPromotionArticleMultiBinding =
                GoodsItemPromotionArticleMultiBinding.bind(view)

            fun bind(entry: Entry) {
                binding.textView.text = entry.title
            }
        }

        override fun convert(holder: BaseViewHolder, item: Entry) {
            ViewHolder(holder.itemView).bind(item)
        }

        override val itemViewType: Int get() {
            // Has to equal the itemStyle that getItemType returns for multi entries.
            return Entry.MULTI_STYLE
        }

        override val layoutId: Int get() {
            return ViewIds.ARTICLE_MULTI_LAYOUT
        }

    }
}
