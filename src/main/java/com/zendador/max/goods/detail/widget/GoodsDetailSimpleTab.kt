/*
 * Section tabs that tell a tap from a scroll. A shared following flag is set around every
 * selection the code makes itself, so the selection listener reports only the user's taps through
 * onTabClick. setTitles rebuilds the tabs and follow moves the selection as sections scroll by;
 * both rely on TabLayout calling its listeners inside the select call.
 */
package com.zendador.max.goods.detail.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The detail page's section tabs (goods, promotion, details, more) in its sticky bar: selecting a
 * tab by hand reports its position; following the scroll selects one without reporting it.
 */
class GoodsDetailSimpleTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    var onTabClick: (Int) -> Unit = {}
    private var following = false

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                if (!following) onTabClick(tab.position)
            }

            override fun onTabUnselected(tab: Tab) {}

            // Tapping the tab that is already selected reports it again, so the page can scroll
            // back to that section.
            override fun onTabReselected(tab: Tab) = onTabSelected(tab)
        })
    }

    /** The first tab added is selected by the TabLayout itself: that is no tap, so it is not reported. */
    fun setTitles(titles: List<String>) {
        following = true
        removeAllTabs()
        titles.forEach { addTab(newTab().setText(it)) }
        following = false
    }

    /** Marks the tab at [index] selected, as the scroll reaches its section. */
    fun follow(index: Int) {
        if (selectedTabPosition == index) return
        following = true
        getTabAt(index)?.select()
        following = false
    }
}
