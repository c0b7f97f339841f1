/*
 * Section tabs for the promotion materials, filled in one of two ways. setTitles builds plain tabs
 * whose selection the caller handles, while bindViewPager lets a TabLayoutMediator build one tab
 * per pager page and keep tab and page in step.
 */
package com.zendador.max.goods.detail.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The tabs over the goods promotion materials (videos, pictures, articles): one tab per title,
 * either on their own (the detail page swaps fragments on selection) or bound to a pager.
 */
class GoodsPromotionTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    fun setTitles(titles: List<String>) {
        removeAllTabs()
        titles.forEach { addTab(newTab().setText(it)) }
    }

    /** The pager's adapter must be set first; each page gets the title at its position. */
    fun bindViewPager(pager: ViewPager2, titles: List<String>) {
        // A page past the end of titles gets a tab with no text.
        TabLayoutMediator(this, pager) { tab, position -> tab.text = titles.getOrNull(position) }.attach()
    }

    fun selectTab(index: Int) {
        getTabAt(index)?.select()
    }
}
