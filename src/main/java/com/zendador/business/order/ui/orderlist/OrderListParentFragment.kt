/*
 * Hosts a set of order-list tabs in a ViewPager2, each page an OrderListFragment, with a tab strip
 * bound to the pager that shows each tab's name and order count. The tab list is chosen once from
 * the "type" argument. Counts reach the tab views by two routes: the view model's orderCounts
 * LiveData and TabItemSizeEvent bus events. Both routes update the TabItem and its title view,
 * looked up by tab code. The filter is shared through the activity's OrderFilterStore. It is
 * pushed to a child page when the user switches pages or confirms the filter popup, and after a
 * confirm the counts are reloaded with it.
 */
package com.zendador.business.order.ui.orderlist

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zendador.business.order.data.OrderCount
import com.zendador.business.order.data.TabItem
import com.zendador.business.order.data.TabItemSizeEvent
import com.zendador.business.order.databinding.BoActivityOrderListBinding
import com.zendador.business.order.ui.orderlist.viewmodel.OrderTabViewModel
import com.zendador.business.order.widget.OrderTabTitleView
import com.zendador.max.common.ui.GuangBaseFragment
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import org.greenrobot.eventbus.Subscribe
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

class OrderListParentFragment : GuangBaseFragment<BoActivityOrderListBinding>(), View.OnClickListener {

    companion object {
        /** 创建实例：订单类型与初始 tab 下标写入 arguments，销毁时回调 onDestroyCallback */
        fun newInstance(orderType: Int, tabIndex: Int, onDestroyCallback: () -> Unit) = OrderListParentFragment().apply {
            this.onDestroyCallback = onDestroyCallback
            val args = Bundle()
            args.putInt("type", orderType)
            args.putInt("tabIndex", tabIndex)
            arguments = args
        }
    }

    private var onDestroyCallback: (() -> Unit)? = null
    private var orderType: Int = 0
    /** 初始选中的 tab 下标 */
    private var tabIndex: Int = 0

    private var filterHelper: OrderFilterStore? = null

    private val viewModel: OrderTabViewModel by viewModels()
    private val binding: BoActivityOrderListBinding get() = viewBinding

    /**
     * Stays -1 until the pager reports its first selection; the page-change callback uses this to
     * tell the first selection from later user changes.
     */
    private var selectedPosition: Int = -1
    /**
     * Pager positions follow this list's order, while the two sparse arrays below are keyed by tab
     * code rather than position.
     */
    private val tabItems: ArrayList<TabItem> = arrayListOf()
    private val tabItemsByTab = SparseArray<TabItem>()
    /**
     * Filled lazily as the navigator builds title views, so a code may have no view yet.
     */
    private val tabTitleViews = SparseArray<OrderTabTitleView>()

    override fun autoInject() {
        super.autoInject()
        // The fragment itself is the lifecycle owner, so updates keep arriving for as long as the
        // fragment is at least started.
        viewModel.orderCounts.observe(this) { orderCounts -> this.onOrderCountsChanged(orderCounts) }
    }

    /**
     * Tries the position registry first, then falls back to "f" plus position, the tag
     * FragmentStateAdapter gives its pages under default item ids. This reaches pages restored by
     * the fragment manager that createFragment never registered. If neither lookup finds a page,
     * nothing happens.
     */
    fun applyFilterToChild(position: Int, filter: OrderFilterVo) {
        (childFragments.get(position) ?: childFragmentManager.findFragmentByTag("f$position") as? OrderListFragment)?.applyFilter(filter)
    }

    private fun onOrderCountsChanged(orderCounts: List<OrderCount>?) {
        // Posting to the pager's queue defers the update until after pending view work, such as
        // the navigator creating its title views.
        binding.viewPager.post { this.updateTabCounts(orderCounts) }
    }

    /**
     * A null list is ignored, and so is any code with no TabItem. Storing the count on the TabItem
     * as well lets a title view created later start from the current number.
     */
    private fun updateTabCounts(orderCounts: List<OrderCount>?) {
        if (orderCounts != null) {
            for (orderCount in orderCounts) {
                tabItemsByTab[orderCount.tab]?.count = orderCount.count
                tabTitleViews[orderCount.tab, null]?.setNumber(orderCount.count)
            }
        }
    }

    override fun initViewBinding(): BoActivityOrderListBinding {
        return BoActivityOrderListBinding.inflate(layoutInflater)
    }

    /**
     * The first entry of each set becomes pager position 0. In the non-zero order type, position 0
     * maps to tab code 6 and position 1 to code 0.
     */
    private fun populateTabs() {
        if (orderType == 0) {
            val wait = TabItem(106, DensityUtils.getString(OrderTabStrings.order_tab_106))
            val normal = TabItem(100, DensityUtils.getString(OrderTabStrings.order_tab_100))
            val pre_order = TabItem(101, DensityUtils.getString(OrderTabStrings.order_tab_101))
            val physical = TabItem(102, DensityUtils.getString(OrderTabStrings.order_tab_102))
            val cancelled = TabItem(103, DensityUtils.getString(OrderTabStrings.order_tab_103))
            val finished = TabItem(104, DensityUtils.getString(OrderTabStrings.order_tab_104))
            val cancel_apply = TabItem(107, DensityUtils.getString(OrderTabStrings.order_tab_107))
            val refund_apply = TabItem(105, DensityUtils.getString(OrderTabStrings.order_tab_105))
            // Both collections are cleared before refilling, so calling this again does not
            // duplicate tabs.
            this.tabItems.clear()
            tabItems.add(wait)
            tabItems.add(normal)
            tabItems.add(pre_order)
            tabItems.add(physical)
            tabItems.add(cancelled)
            tabItems.add(finished)
            tabItems.add(cancel_apply)
            tabItems.add(refund_apply)
            tabItemsByTab.clear()
            tabItemsByTab.put(wait.tab, wait)
            tabItemsByTab.put(normal.tab, normal)
            tabItemsByTab.put(pre_order.tab, pre_order)
            tabItemsByTab.put(physical.tab, physical)
            tabItemsByTab.put(cancelled.tab, cancelled)
            tabItemsByTab.put(finished.tab, finished)
            tabItemsByTab.put(cancel_apply.tab, cancel_apply)
            tabItemsByTab.put(refund_apply.tab, refund_apply)
        } else {
            val all = TabItem(6, DensityUtils.getString(OrderTabStrings.order_tab_106))
            val new = TabItem(0, DensityUtils.getString(OrderTabStrings.order_tab_100))
            val processing = TabItem(1, DensityUtils.getString(OrderTabStrings.order_tab_101))
            val shipping = TabItem(2, DensityUtils.getString(OrderTabStrings.order_tab_102))
            val finished = TabItem(3, DensityUtils.getString(OrderTabStrings.order_tab_3))
            val cancel_apply = TabItem(4, DensityUtils.getString(OrderTabStrings.order_tab_107))
            val refund_apply = TabItem(5, DensityUtils.getString(OrderTabStrings.order_tab_105))
            this.tabItems.clear()
            tabItems.add(all)
            tabItems.add(new)
            tabItems.add(processing)
            tabItems.add(shipping)
            tabItems.add(finished)
            tabItems.add(cancel_apply)
            tabItems.add(refund_apply)
            tabItemsByTab.clear()
            tabItemsByTab.put(all.tab, all)
            tabItemsByTab.put(new.tab, new)
            tabItemsByTab.put(processing.tab, processing)
            tabItemsByTab.put(shipping.tab, shipping)
            tabItemsByTab.put(finished.tab, finished)
            tabItemsByTab.put(cancel_apply.tab, cancel_apply)
            tabItemsByTab.put(refund_apply.tab, refund_apply)
        }
    }

    override fun initData() {
        // Relies on filterHelper being set in initView; while it is null, the count request
        // receives null params.
        val filter = filterHelper?.getOrCreateFilter(orderType)
        val filterParams = filter?.toFilterParams()
        viewModel.loadOrderCount(filterParams)
    }

    override fun initView() {
        orderType = arguments?.getInt("type", 0) ?: 0
        tabIndex = arguments?.getInt("tabIndex", 0) ?: 0
        // This cast throws unless the host activity is an OrderManagerActivity.
        filterHelper = (activity as OrderManagerActivity).filterHelper

        // Must run before the adapter and navigator are set, because both size themselves from
        // tabItems.
        populateTabs()
        binding.viewPager.adapter = TabPagerAdapter(this)
        setupTabNavigator()
        // Jumps without animation to the requested tab; an index outside the tab range is handled
        // by ViewPager2.
        binding.viewPager.setCurrentItem(tabIndex, false)
        binding.contentLayout.setOnClickListener(this)
        
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (activity != null) {
                    val lastPosition = selectedPosition
                    selectedPosition = position
                    // 首次选中不下发筛选条件
                    if (lastPosition != -1) {
                        val filter = filterHelper?.getOrCreateFilter(orderType)
                        filter?.let { applyFilterToChild(position, it) }
                    }
                }
            }
        })
    }

    private fun setupTabNavigator() {
        val commonNavigator = CommonNavigator(requireContext()).apply {
            setLeftPadding(DensityUtils.dp2px(16))
            isAdjustMode = false
            
            adapter = object : NavigatorAdapter() {
                // Reads tabItems live, so the tab strip always matches the pager's page count.
                override fun getCount(): Int = tabItems.size

                override fun getTitleView(context: Context, pIndex: Int): IPagerTitleView {
                    val titleView = PagerTitleView(context)
                    val tabTitleView = OrderTabTitleView(context, pIndex == 0)
                    
                    // Replaces any earlier view for this code, so count updates always go to the
                    // most recently built title view.
                    tabTitleViews.put(tabItems[pIndex].tab, tabTitleView)
                    
                    // The last tab gets false and every other tab gets true as the second argument
                    // of setLabel.
                    if (pIndex == tabItems.size - 1) {
                        tabTitleView.setLabel(tabItems[pIndex].name, false)
                    } else {
                        tabTitleView.setLabel(tabItems[pIndex].name, true)
                    }
                    tabTitleView.setNumber(tabItems[pIndex].count)
                    
                    titleView.setContentView(tabTitleView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    titleView.setOnClickListener {
                        // Switches pages without animation; the page-change callback then pushes
                        // the filter.
                        binding.viewPager.setCurrentItem(pIndex, false)
                    }
                    
                    titleView.setOnPagerTitleChangeListener(object : PagerTitleView.OnPagerTitleChangeListener {
                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                        
                        override fun onSelected(index: Int, totalCount: Int) {
                            // The selected tab uses resId1 for both colours; deselected tabs use
                            // resId2 and resId3.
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
                    })
                    
                    return titleView
                }

                // Returning null means no indicator is drawn under the tabs.
                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
        }
        
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        
        // When the navigator reports isShow as true, the divider is hidden; when false, it is
        // shown.
        commonNavigator.scrollChangedListener = { isShow ->
            updateNavigatorVisibility(isShow)
        }
    }

    private fun updateNavigatorVisibility(isShow: Boolean) {
        binding.dividerView.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        // Only a click on contentLayout opens the filter popup. The popup gets the current tab's
        // count, or 0 if the pager position has no TabItem.
        if (v == binding.contentLayout) {
            val context = activity ?: return
            val filter = filterHelper?.getOrCreateFilter(orderType) ?: return
            val tabItem = tabItems.getOrNull(binding.viewPager.currentItem)
            val count = tabItem?.count ?: 0L
            OrderFilterPopView.show(context, orderType, filter, count) { pair ->
                if (pair.first) {
                    filterHelper?.putFilter(orderType, pair.second)
                    pair.second?.let { applyFilterToChild(binding.viewPager.currentItem, it) }
                    val newFilter = filterHelper?.getOrCreateFilter(orderType)
                    viewModel.loadOrderCount(newFilter?.toFilterParams())
                }
            }
        }
    }

    override fun onDestroy() {
        // The callback runs before the base class destroys the fragment.
        onDestroyCallback?.invoke()
        super.onDestroy()
    }

    @Subscribe
    fun onTabItemSizeEvent(event: TabItemSizeEvent) {
        // Events that arrive while the fragment is not resumed are dropped, not queued. Those
        // counts stay stale until the next orderCounts update.
        if (!isResumed) return
        tabItemsByTab[event.tab]?.count = event.count
        tabTitleViews[event.tab, null]?.setNumber(event.count)
    }

    inner class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        // Fragment 创建时按位置登记，回调时从中移除
        override fun createFragment(position: Int): Fragment {
            // The page for a position is built for that tab's code, so position 0 in the zero
            // order type lists code 106.
            val tabItem = tabItems[position]
            val fragment = OrderListFragment.newInstance(tabItem.tab) {
                // When this callback runs, the page is removed from the registry by position.
                childFragments.remove(position)
            }
            childFragments.put(position, fragment)
            return fragment
        }

        override fun getItemCount(): Int = tabItems.size
    }

    /**
     * Maps pager position to the page object created for it. A page that was never registered, or
     * was already removed, is found by tag in applyFilterToChild instead.
     */
    private val childFragments = SparseArray<OrderListFragment>()
}
