/*
 * Shows promotion videos in a RecyclerView as a cover image with a duration label, in a single or
 * a multi layout. getItemType returns the entry's itemStyle, and the base adapter sends each
 * position to the provider whose itemViewType matches, 0 for SingleProvider and 1 for
 * MultiProvider. Both providers load the cover through ImageLoader. Both also pass the numeric
 * timeStamp through the companion's formatDuration before setting the text.
 */
package com.zendador.max.goods.detail.adapter.promotion

import android.view.View
import androidx.annotation.Keep
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.max.goods.databinding.GoodsItemPromotionVideoMultiBinding
import com.zendador.max.goods.databinding.GoodsItemPromotionVideoSingleBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.ImageLoader
import unnamed.ViewIds

class GoodsPromotionVideoAdapter :
    BaseProviderMultiAdapter<GoodsPromotionVideoAdapter.Entry>() {

    init {
        addItemProvider(SingleProvider())
        addItemProvider(MultiProvider())
    }

    /**
     * The style doubles as the view type, so only SINGLE_STYLE and MULTI_STYLE reach a provider.
     */
    override fun getItemType(data: List<Entry>, position: Int): Int {
        return data[position].itemStyle
    }

    @Keep
    data class Entry(
        val url: String? = null,
        val cover: String? = null,
        val timeStamp: String? = null,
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
            val binding: GoodsItemPromotionVideoSingleBinding =
                GoodsItemPromotionVideoSingleBinding.bind(view)

            fun bind(entry: Entry) {
                binding.run {
                    ImageLoader.loadResource(imageView, entry.cover)
                    // timeStamp is read as a millisecond count; a null or non-numeric string
                    // becomes 0 and shows "00:00".
                    textView.text = formatDuration(entry.timeStamp?.toLongOrNull() ?: 0)
                }
            }
        }

        /**
         * A new ViewHolder wraps the recycled item view on each call to reach its binding.
         */
        override fun convert(holder: BaseViewHolder, item: Entry) {
            ViewHolder(holder.itemView).bind(item)
        }

        override val itemViewType: Int get() {
            return Entry.SINGLE_STYLE
        }

        override val layoutId: Int get() {
            return ViewIds.VIDEO_SINGLE_LAYOUT
        }

    }

    class MultiProvider : BaseItemProvider<Entry>() {

        class ViewHolder(view: View) :
            BaseViewHolder(view) {
            val binding: GoodsItemPromotionVideoMultiBinding =
                GoodsItemPromotionVideoMultiBinding.bind(view)

            fun bind(entry: Entry) {
                binding.run {
                    ImageLoader.loadResource(imageView, entry.cover)
                    // Same parsing as the single layout, e.g. "125000" shows "02:05".
                    textView.text = formatDuration(entry.timeStamp?.toLongOrNull() ?: 0)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: Entry) {
            ViewHolder(holder.itemView).bind(item)
        }

        override val itemViewType: Int get() {
            return Entry.MULTI_STYLE
        }

        override val layoutId: Int get() {
            return ViewIds.VIDEO_MULTI_LAYOUT
        }
    }

    /**
     * Static so both providers' view holders can format durations without an adapter instance.
     */
    companion object {
        // milliseconds to "mm:ss"
        fun formatDuration(duration: Long): String {
            // Drops leftover milliseconds before splitting, e.g. 125999 ms gives 125 s, which is
            // second 5 and minute 2, and so "02:05".
            val sec = (duration / 1000).toInt()
            val second = sec % 60
            // Minutes never roll into hours, so 3600000 ms shows "60:00".
            val minute = sec / 60
            // Single digits get a leading zero, but values of two or more digits are appended as
            // they are.
            return StringBuilder().append(if (minute < 10) "0$minute" else minute).append(":")
                .append(if (second < 10) "0$second" else second).toString()
        }
    }
}
