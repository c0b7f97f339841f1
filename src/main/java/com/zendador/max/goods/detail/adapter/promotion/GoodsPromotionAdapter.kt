/*
 * Feeds a ViewPager2 with one fragment page per entry in items, choosing a picture, video or
 * article fragment from each entry's itemType. The lateinit items list has to be assigned before
 * the pager asks for its count or for a page, or the access throws.
 */
package com.zendador.max.goods.detail.adapter.promotion

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zendador.max.goods.detail.ui.fragment.promotion.GoodsPromotionArticleFragment
import com.zendador.max.goods.detail.ui.fragment.promotion.GoodsPromotionPicFragment
import com.zendador.max.goods.detail.ui.fragment.promotion.GoodsPromotionVideoFragment
import java.io.Serializable

class GoodsPromotionAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    @Keep
    data class Entry(val itemType: Int = ITEM_PIC) : Serializable {
        companion object {
            const val ITEM_PIC = 1
            const val ITEM_VIDEO = 2
            const val ITEM_ARTICLE = 3
        }
    }

    lateinit var items: List<Entry>

    /**
     * Maps every entry to a new fragment and then indexes that list, so a position outside items
     * throws; any itemType other than 1 or 2 gets the article fragment, e.g. types [1, 3, 9] at
     * position 2 give an article page.
     */
    fun getFragment(position: Int): Fragment {
        return items.map {
            when (it.itemType) {
                Entry.ITEM_PIC -> {
                    GoodsPromotionPicFragment.Companion().instance()
                }

                Entry.ITEM_VIDEO -> {
                    GoodsPromotionVideoFragment.Companion().instance()
                }

                else -> {
                    GoodsPromotionArticleFragment.Companion().instance()
                }
            }
        }[position]
    }

    override fun createFragment(position: Int): Fragment {
        return getFragment(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
