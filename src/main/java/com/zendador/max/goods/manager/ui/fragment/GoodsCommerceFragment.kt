/*
 * Shows commerce goods in two pages, selling and off-shelf, inside a pager whose swiping is turned
 * off, so pages change only through the title tabs of a navigator bound to it. The fragments list
 * is the shared state: the pager adapter, the tab titles, the search parameters and the button
 * handlers all index it by the pager's current item. A filter drawer is built on first use from
 * the current page's search parameters and the view model's labels, then reused. Goods-count
 * events rewrite the tab titles and the drawer's result count. initView must fill fragments before
 * setupPager and setupNavigator, since both read it.
 */
package com.zendador.max.goods.manager.ui.fragment

import unnamed.AppEventBus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import com.zendador.max.goods.databinding.GoodsFragmentGoodsCommerceBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.UpdateGoodsListEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsNumEvent
import com.zendador.max.goods.manager.ui.adapter.GoodsFragmentAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.filter.ShowcaseFilterCommerceDrawerPopup
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.UrlConfig
import unnamed.GoodsManageLogger
import unnamed.DividerDrawables
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.DensityUtils
import unnamed.Navigator2
import unnamed.ViewPagerHelper
import unnamed.CommonNavigator
import unnamed.SimplePagerTitleView
import unnamed.ViewModelHost
import unnamed.NavigatorAdapter
import unnamed.LinePagerIndicator

class GoodsCommerceFragment: GoodsChannelBaseFragment<GoodsFragmentGoodsCommerceBinding>() {

    private lateinit var navigator: CommonNavigator
    private lateinit var goodsFragmentAdapter: GoodsFragmentAdapter

    /**
     * Index 0 holds the SELL list and index 1 the OFF_SHELF list; the subTab argument and the
     * pager's current item both index into this order.
     */
    private val fragments = ArrayList<GoodsListBaseFragment<*>>()

    private var filterPopup: ShowcaseFilterCommerceDrawerPopup? = null

    private val viewModel: GoodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)

    override fun initViewBinding(): GoodsFragmentGoodsCommerceBinding {
        return GoodsFragmentGoodsCommerceBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The drawer reads viewModel.allLabels.value only when it is first built, so it gets
        // whatever labels have loaded by that moment.
        viewModel.loadLabels()
    }

    override fun initView() {
        // A missing alias becomes an empty string, and both list pages receive the same value.
        val alias = arguments?.getString("alias") ?: ""
        fragments.add(GoodsCommerceListFragment.newInstance(GoodsStatus.SELL, alias))
        fragments.add(GoodsCommerceListFragment.newInstance(GoodsStatus.OFF_SHELF, alias))

        setupPager()
        setupNavigator()

        // Without a subTab argument the pager opens on index 0, the SELL page; false switches
        // pages without a smooth-scroll animation.
        val subTab = arguments?.getInt("subTab") ?: 0
        viewBinding.viewPager.setCurrentItem(subTab, false)

        viewBinding.contentLayout.setOnClickListener {
            val searchParam = getSearchParam()
            // The drawer is created once and reused with the current search parameters
            if (filterPopup == null) {
                filterPopup = ShowcaseFilterCommerceDrawerPopup.companion.show(
                    requireActivity(),
                    searchParam,
                    "GoodsManagerActivity",
                    true,
                    viewModel.allLabels.value
                )
            }
            // The parameters are re-applied on every click, so a reused drawer matches the page
            // shown now rather than the one that first built it.
            filterPopup?.setSearchParam(searchParam)
            filterPopup?.show()

            GoodsManageLogger.INSTANCE.logEvent("商品管理：点击搜索筛选", null)
        }

        viewBinding.textView1.setOnClickListener {
            trackClick("BatchManage")

            val bundle = Bundle()
            bundle.putString("goods_channel_type", GoodsChannelType.COMMERCE.type.toString())
            // goods_status comes from the visible page, so the target screen opens for the same
            // status as the selected tab.
            bundle.putString("goods_status", fragments[viewBinding.viewPager.currentItem].status.status.toString())
            bundle.putString("flutter", "0")
            Navigator2.navigate(requireContext(), UrlConfig.BATCH_MANAGE, bundle)

            GoodsManageLogger.INSTANCE.logEvent("商品管理：点击批量管理", null)
        }

        viewBinding.textView2.setOnClickListener {
            trackClick("ClassifyManage")

            val bundle = Bundle()
            bundle.putString("goods_channel_type", GoodsChannelType.COMMERCE.type.toString())
            bundle.putString("goods_status", fragments[viewBinding.viewPager.currentItem].status.status.toString())
            Navigator2.navigate(requireContext(), UrlConfig.CLASSIFY_MANAGE, bundle)

            GoodsManageLogger.INSTANCE.logEvent("商品管理：点击商品分类", null)
        }

        viewBinding.textView3.setOnClickListener {
            trackClick("LabelList")

            val bundle = Bundle()
            bundle.putString("goods_channel_type", GoodsChannelType.COMMERCE.type.toString())
            bundle.putString("goods_status", fragments[viewBinding.viewPager.currentItem].status.status.toString())
            Navigator2.navigate(requireContext(), UrlConfig.LABEL_LIST, bundle)

            GoodsManageLogger.INSTANCE.logEvent("商品管理：点击我的标记", null)
        }

        viewBinding.textView4.setOnClickListener {
            trackClick("SelectGoods")
            // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the back stack,
            // the activities above it are finished.
            Navigator2.navigate(
                requireActivity(),
                "/main/home?index=1&goToMainList=1",
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            GoodsManageLogger.INSTANCE.logEvent("商品管理：点击去选货", null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only once the drawer has been created by a first tap on
        // contentLayout.
        filterPopup?.OooOOOo()
    }

    private fun setupNavigator() {
        navigator = CommonNavigator(requireContext()).apply {
            adapter = object : NavigatorAdapter() {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    // Every title starts in its unselected text; updateGoodsNumEvent later
                    // rewrites it, passing true only for the current page.
                    val titleView = SimplePagerTitleView(context ?: requireContext(), fragments[index].getEmptyDescription(false), 14f, 0, 0, false, true, 0, 8 or 16 or 32 or 128, null)
                    titleView.setOnClickListener {
                        // Because swiping is disabled, this tap is the page switch; the posted
                        // UpdateGoodsListEvent tells commerce listeners to refresh.
                        viewBinding.viewPager.currentItem = index
                        AppEventBus.INSTANCE.post(UpdateGoodsListEvent(GoodsChannelType.COMMERCE))
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // A zero line height means the indicator draws no visible bar.
                        this.lineHeight = 0f
                    }
                }

            }
        }
        viewBinding.magicIndicator.navigator = navigator

        // titleContainer is read only after the navigator has been assigned to magicIndicator;
        // SHOW_DIVIDER_MIDDLE puts dividers between titles but not at either end.
        val titleContainer = navigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = DensityUtils.getDrawable(DividerDrawables.titleDivider)

        // Binding keeps the indicator's selected tab in step with the pager's page changes.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }


    private fun setupPager() {
        goodsFragmentAdapter = GoodsFragmentAdapter(requireActivity(), fragments)
        viewBinding.viewPager.adapter = goodsFragmentAdapter

        // With only two pages, a limit of 1 keeps the page that is not shown alive as well.
        viewBinding.viewPager.offscreenPageLimit = 1
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.setPageTransformer(StackCardPagerTransFormer())
    }

    override fun getSearchParam(): GoodsListSearchParam {
        // Until initView fills the list, this returns a fresh default parameter instead of
        // indexing an empty list.
        return if (fragments.isNotEmpty()) {
            fragments[viewBinding.viewPager.currentItem].getSearchParam()
        } else {
            GoodsListSearchParam()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGoodsNumEvent(event: UpdateGoodsNumEvent) {
        // Events for other channels are ignored.
        if (event.goodsChannel == GoodsChannelType.COMMERCE) {
            try {
                // Sums getPageSize over every page; for example, 12 and 3 give 15, which becomes
                // the drawer's result count.
                var pageSize = 0
                for ((index, fragment) in fragments.withIndex()) {
                    pageSize += fragment.getPageSize()
                    // The cast assumes every title view came from getTitleView, which always
                    // builds a SimplePagerTitleView; a title not yet created fails here and is caught
                    // below.
                    val titleView = navigator.getPagerTitleView(index) as SimplePagerTitleView
                    // On page 1, index 0 receives the false text and index 1 receives the true
                    // text.
                    titleView.text = fragment.getEmptyDescription(viewBinding.viewPager.currentItem == index)
                }
                filterPopup?.setResultCount(pageSize)
            } catch (e: Exception) {
                GoodsManageLogger.INSTANCE.logWithThrowable("商品管理：带货商品数量更新异常", e, null)
            }
        }
    }

    companion object {
        /**
         * A null alias is stored as is; initView reads it back as an empty string.
         */
        fun newInstance(subTab: Int, alias: String?): GoodsCommerceFragment {
            val fragment = GoodsCommerceFragment()
            val bundle = Bundle()
            bundle.putInt("subTab", subTab)
            bundle.putString("alias", alias)
            fragment.arguments = bundle
            return fragment
        }
    }

}
