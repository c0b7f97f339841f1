/*
 * Runs a keyword search over order tabs. populateTabs builds the tab list for the "type" extra, a
 * ViewPager2 adapter makes one OrderListFragment per tab, and a CommonNavigator draws the titles
 * bound to that pager. A keyboard search stores the keyword in filterHelper, asks
 * OrderSearchTabViewModel for counts and pushes the keyword and filterParams to every list
 * fragment already made. tabItemsByTab and tabTitleViews are both keyed by tab code, so one count
 * result updates the item and its title together. populateTabs must run before the pager adapter
 * and navigator are set, since both read tabItems.
 */
package com.zendador.business.order.ui.orderlist

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zendador.business.order.data.FilterParams
import com.zendador.business.order.data.OrderCount
import com.zendador.business.order.data.TabItem
import com.zendador.business.order.databinding.BoActivityOrderSearchBinding
import com.zendador.business.order.ui.orderlist.viewmodel.OrderSearchTabViewModel
import com.zendador.business.order.widget.OrderTabTitleView
import com.zendador.max.common.ui.GuangBaseActivity
import unnamed.CommonNavigator
import unnamed.DensityUtils
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.NavigatorAdapter
import unnamed.OrderFilterStore
import unnamed.OrderTabStrings
import unnamed.PagerTitleView
import unnamed.ResourceIdsOne
import unnamed.ViewPagerHelper

/**
 * Searches the orders of the order list page by keyword, with that page's filter: "type" 0 the
 * distribution (CPS) orders, tabs 400 to 407, and 1 the shop's own (SELF) orders, tabs 300 to 306.
 * Each tab is an OrderListFragment, which reads the keyword from filterHelper when it is built;
 * the tab titles show the counts of the last search.
 */
class OrderSearchActivity : GuangBaseActivity<BoActivityOrderSearchBinding>() {

    /** The keyword of the last search, read by the tab pages. */
    val filterHelper = OrderFilterStore()

    /** The filter of the order list page the search was opened from. */
    val filterParams: FilterParams? by lazy { intent.getParcelableExtra<FilterParams>("filterParams") }

    /**
     * Built on first use. searchResult emits pairs of keyword and counts.
     */
    private val viewModel: OrderSearchTabViewModel by lazy {
        getViewModelFast(OrderSearchTabViewModel::class.java, this, null)
    }

    /**
     * Ordered tabs. A tab's index here is both its pager position and its title index.
     */
    private val tabItems = ArrayList<TabItem>()
    /**
     * The same TabItem objects keyed by tab code, for example 402, so counts can be stored by
     * code.
     */
    private val tabItemsByTab = SparseArray<TabItem>()
    /**
     * Filled only as the navigator builds each title. A tab whose title isn't built yet is skipped
     * in updateTabCounts.
     */
    private val tabTitleViews = SparseArray<OrderTabTitleView>()

    override fun initViewBinding(): BoActivityOrderSearchBinding = BoActivityOrderSearchBinding.inflate(layoutInflater)

    override fun initView() {
        // Must come first, because the pager adapter and the navigator take their counts from
        // tabItems.
        populateTabs(intent.getIntExtra("type", 0))
        viewBinding.viewPager.adapter = TabPagerAdapter()
        setupTabNavigator()
        viewBinding.cancelText.setOnClickListener(this)
        viewBinding.clearIcon.setOnClickListener(this)
        // Starts hidden; the text watcher below shows it once text is typed.
        viewBinding.clearIcon.visibility = View.GONE
        viewBinding.searchEdit.doAfterTextChanged {
            viewBinding.clearIcon.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input trims to "", which search ignores.
                search(viewBinding.searchEdit.text?.toString()?.trim().orEmpty())
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        super.startObserve()
        // result.first is the keyword the counts belong to, and result.second is the count list.
        viewModel.searchResult.observe(this) { result ->
            // A count of an older keyword is dropped.
            if (result.first == filterHelper.keyword) {
                updateTabCounts(result.second)
            }
        }
    }

    private fun search(keyword: String) {
        if (keyword.isEmpty()) {
            return
        }
        // Stored before the fragments are told, so a fragment the pager creates later reads the
        // same keyword.
        filterHelper.keyword = keyword
        viewModel.searchOrderCount(keyword, filterParams)
        // Only fragments that already exist are reached here.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is OrderListFragment) {
                fragment.applyFilterParams(keyword, filterParams)
            }
        }
    }

    private fun updateTabCounts(counts: List<OrderCount>?) {
        // A null list leaves the titles as they are.
        counts ?: return
        for (count in counts) {
            // A count for a tab code outside this type's set is ignored, since both lookups give
            // null.
            tabItemsByTab[count.tab]?.count = count.count
            tabTitleViews[count.tab]?.setNumber(count.count)
        }
    }

    private fun populateTabs(type: Int) {
        // Any value other than 0 takes the second set.
        val tabs = if (type == 0) {
            listOf(
                400 to OrderTabStrings.order_tab_106, 401 to OrderTabStrings.order_tab_100,
                402 to OrderTabStrings.order_tab_101, 403 to OrderTabStrings.order_tab_102,
                404 to OrderTabStrings.order_tab_103, 405 to OrderTabStrings.order_tab_104,
                406 to OrderTabStrings.order_tab_107, 407 to OrderTabStrings.order_tab_105,
            )
        } else {
            listOf(
                300 to OrderTabStrings.order_tab_106, 301 to OrderTabStrings.order_tab_100,
                302 to OrderTabStrings.order_tab_101, 303 to OrderTabStrings.order_tab_102,
                304 to OrderTabStrings.order_tab_3, 305 to OrderTabStrings.order_tab_107,
                306 to OrderTabStrings.order_tab_105,
            )
        }
        tabItems.clear()
        tabItemsByTab.clear()
        // Each item keeps its shown text, its string id, a count of 0 and its index.
        tabs.forEachIndexed { index, (tab, name) ->
            val item = TabItem(tab, DensityUtils.getString(name), name, 0L, index)
            tabItems.add(item)
            tabItemsByTab.put(tab, item)
        }
    }

    private fun setupTabNavigator() {
        val navigator = CommonNavigator(this)
        // 16dp converted to pixels.
        navigator.setLeftPadding(DensityUtils.dp2px(16))
        navigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int = tabItems.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = PagerTitleView(context)
                val tabTitleView = OrderTabTitleView(context, index == 0)
                tabTitleViews.put(tabItems[index].tab, tabTitleView)
                // The second argument is true for every tab but the last.
                tabTitleView.setLabel(tabItems[index].name, index != tabItems.size - 1)
                // Shows the stored count, so a title rebuilt after a search keeps its number.
                tabTitleView.setNumber(tabItems[index].count)
                titleView.setContentView(tabTitleView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                // Jumps straight to the page, without the smooth-scroll animation.
                titleView.setOnClickListener { viewBinding.viewPager.setCurrentItem(index, false) }
                titleView.onPagerTitleChangeListener = object : PagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // A selected title uses resId1 for both colours and turns bold. A
                        // deselected one uses resId2 and resId3 and is plain.
                        tabTitleView.setTextColors(
                            DensityUtils.getColor(ResourceIdsOne.resId1),
                            DensityUtils.getColor(ResourceIdsOne.resId1)
                        )
                        tabTitleView.setBold(true)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tabTitleView.setTextColors(
                            DensityUtils.getColor(ResourceIdsOne.resId2),
                            DensityUtils.getColor(ResourceIdsOne.resId3)
                        )
                        tabTitleView.setBold(false)
                    }

                    // Titles don't react while the page is dragged, only on selection.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                }
                return titleView
            }

            // No indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        viewBinding.magicIndicator.navigator = navigator
        // Binds the two so that changing page selects the matching title.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.cancelText -> finish()
            // Clearing the text hides the clear icon through the text watcher. It doesn't rerun a
            // search or reset filterHelper.
            viewBinding.clearIcon -> viewBinding.searchEdit.setText("")
        }
    }

    /**
     * Fragments this adapter recreates are built anew by newInstance, so they take the keyword
     * from filterHelper rather than from applyFilterParams.
     */
    private inner class TabPagerAdapter : FragmentStateAdapter(this@OrderSearchActivity) {
        override fun createFragment(position: Int): Fragment =
            OrderListFragment.newInstance(tabItems[position].tab)

        override fun getItemCount(): Int = tabItems.size
    }
}
