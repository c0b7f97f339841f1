/*
 * Shows the own-channel goods as two list pages, on sale and off shelf, in a pager without
 * swiping, with a tab strip and buttons for filter, batch, category and publish actions. initView
 * builds both list fragments from the alias argument, sets up the pager and then the tabs, and
 * opens the page given by the subTab argument. The filter, batch and category actions read the
 * search parameter or status of the page on screen. EventBus count updates refresh the tab titles
 * and the filter popup's total, and a tab tap posts a list refresh event.
 */
package com.zendador.max.goods.manager.ui.fragment

import unnamed.AppEventBus

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.zendador.max.goods.databinding.GoodsFragmentGoodsOwnBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsListSearchParam
import com.zendador.max.goods.manager.data.GoodsStatus
import com.zendador.max.goods.manager.data.event.UpdateGoodsListEvent
import com.zendador.max.goods.manager.data.event.UpdateGoodsNumEvent
import com.zendador.max.goods.manager.ui.adapter.GoodsFragmentAdapter
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel
import com.zendador.max.goods.manager.widget.filter.ShowcaseFilterOwnDrawerPopup
import com.zendador.max.goods.publish.widget.popup.GuangShopPublishPopup
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BindEventBus
import unnamed.CommonNavigator
import unnamed.NavigatorAdapter
import unnamed.DividerDrawables
import unnamed.GoodsManageLogger
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.LinePagerIndicator
import unnamed.Navigator2
import unnamed.SimplePagerTitleView
import unnamed.UrlConfig
import unnamed.ViewPagerHelper
import unnamed.DensityUtils

/**
 * desc   : 自营商品模块下“自营商品“
 */
@BindEventBus
class GoodsOwnFragment : GoodsChannelBaseFragment<GoodsFragmentGoodsOwnBinding>() {

    /**
     * Labels are loaded by initData through loadLabels and handed to the filter popup as allLabels
     * when the popup is first created.
     */
    private val goodsViewModel by getViewModel(GoodsViewModel::class.java, null, null)
    val viewModel get() = goodsViewModel

    /**
     * The order sets the page index: 0 is SELL and 1 is OFF_SHELF_OWN. The adapter, the tab titles
     * and every currentItem lookup index into this list.
     */
    val goodsFragments = arrayListOf<GoodsListBaseFragment<*>>()
    private lateinit var goodsFragmentAdapter: GoodsFragmentAdapter
    /**
     * Assigned in initNavigator. Reading it earlier throws, and updateGoodsNumEvent catches and
     * logs that.
     */
    private lateinit var navigator: CommonNavigator

    override fun initViewBinding(): GoodsFragmentGoodsOwnBinding {
        return GoodsFragmentGoodsOwnBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.loadLabels()
    }

    override fun initView() {
        // A missing or null alias is passed on as an empty string to both list fragments.
        val alias = arguments?.getString(KEY_ALIAS) ?: ""

        goodsFragments.add(GoodsOwnListFragment.getOwnListFragment(GoodsStatus.SELL, alias))
        goodsFragments.add(GoodsOwnListFragment.getOwnListFragment(GoodsStatus.OFF_SHELF_OWN, alias))

        // The pager gets its adapter before the tabs bind to it and before setCurrentItem runs
        // below.
        initPager()
        initNavigator()

        // Without the argument the default 0 opens the on-sale page. For example, newInstance(1,
        // alias) opens the off-shelf page without animation.
        val subTab = arguments?.getInt(KEY_SUB_TAB) ?: 0
        viewBinding.viewPager.setCurrentItem(subTab, false)

        viewBinding.contentLayout.setOnClickListener {
            onFilterClick(it)
        }

        viewBinding.textView3.setOnClickListener {
            onBatchManageClick(it)
        }

        viewBinding.textView4.setOnClickListener {
            onClassifyManageClick(it)
        }

        viewBinding.textView2.setOnClickListener {
            onAddGoodsClick(it)
        }
    }

    private fun initPager() {
        goodsFragmentAdapter = GoodsFragmentAdapter(requireActivity(), goodsFragments)
        viewBinding.viewPager.adapter = goodsFragmentAdapter
        // With only two pages, a limit of 1 keeps the other page alive as well.
        viewBinding.viewPager.offscreenPageLimit = 1
        //禁用viewPager滑动
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.setPageTransformer(StackCardPagerTransFormer())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAddGoodsClick(view: View) {
        trackClick("AddGoods")
        GuangShopPublishPopup.Companion().show(childFragmentManager)
        GoodsManageLogger.INSTANCE.logEvent("商品管理：点击发布商品", null)
    }

    /**
     * Returns the visible page's parameter. The default fallback applies only while the list is
     * still empty, that is, before initView has run.
     */
    override fun getSearchParam(): GoodsListSearchParam {
            return if (goodsFragments.isNotEmpty()) {
                goodsFragments[viewBinding.viewPager.currentItem].searchParam
            } else {
                GoodsListSearchParam()
            }
        }

    /**
     * Created on the first filter click and reused after that. Labels are passed only at creation.
     */
    private var filterPopup: ShowcaseFilterOwnDrawerPopup? = null

    private fun onFilterClick(view: View) {
        val param = getSearchParam()
        if (filterPopup == null) {
            filterPopup = ShowcaseFilterOwnDrawerPopup.Companion().showPopup(
                requireActivity(), param,
                "GoodsManagerActivity", true, viewModel.allLabels.value
            )
        }
        // Set again on every show, so the popup follows whichever page is on screen now.
        filterPopup?.setSearchParam(param)
        filterPopup?.show()
        GoodsManageLogger.INSTANCE.logEvent("商品管理：点击搜索筛选", null)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBatchManageClick(view: View) {
        trackClick("BatchManage")
        val bundle = Bundle().apply {
            putString("goods_channel_type", GoodsChannelType.OWN.type.toString())
            // The status of the current page goes along as a string. For example, on page 0 the
            // status comes from the SELL list fragment.
            putString("goods_status", goodsFragments[viewBinding.viewPager.currentItem].status2.status.toString())
            putString("flutter", "0")
        }
        Navigator2.navigate(requireContext(), UrlConfig.batchManageUrl(), bundle)
        GoodsManageLogger.INSTANCE.logEvent("商品管理：点击批量管理", null)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onClassifyManageClick(view: View) {
        trackClick("ClassifyManage")
        val bundle = Bundle().apply {
            putString("goods_channel_type", GoodsChannelType.OWN.type.toString())
            putString("goods_status", goodsFragments[viewBinding.viewPager.currentItem].status2.status.toString())
        }
        Navigator2.navigate(requireContext(), UrlConfig.classifyManageUrl(), bundle)
        GoodsManageLogger.INSTANCE.logEvent("商品管理：点击商品分类", null)
    }

    private fun initNavigator() {
        navigator = CommonNavigator(requireContext()).apply {

            adapter = object : NavigatorAdapter() {
                // Two tabs, one per list fragment.
                override fun getCount(): Int = goodsFragments.size

                // Starts with the unselected text (false). updateGoodsNumEvent later replaces it
                // with a text that marks the current tab.
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context ?: requireContext(), goodsFragments[index].getEmptyDescription(false), 14f, 0, 0, false, true, 0, 8 or 16 or 32 or 128, null).apply {
                        setOnClickListener {
                            viewBinding.viewPager.currentItem = index
                            // Posted after switching pages so that OWN-channel subscribers reload
                            // for the new page.
                            AppEventBus.INSTANCE.post(UpdateGoodsListEvent(GoodsChannelType.OWN))
                        }
                    }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // A zero line height hides the underline, so the title text alone shows
                        // the selection.
                        lineHeight = 0f
                    }
                }

            }
        }
        viewBinding.magicIndicator.navigator = navigator
        navigator.titleContainer.apply {
            // SHOW_DIVIDER_MIDDLE draws dividers only between titles, so two tabs get a single
            // divider.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = DensityUtils.getDrawable(DividerDrawables.divider)
        }
        // Keeps the indicator's selected tab in step with the pager's page changes.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        filterPopup?.OooOOOo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGoodsNumEvent(event: UpdateGoodsNumEvent) {
        try {
            if (event.goodsChannel == GoodsChannelType.OWN) {
                var sum = 0
                for ((index, fragment) in goodsFragments.withIndex()) {
                    sum += fragment.getPageSize()
                    // The cast relies on getTitleView creating SimplePagerTitleView. A failing
                    // cast drops into the catch below, so the later titles and the popup count are
                    // left as they were.
                    val title = navigator.getPagerTitleView(index) as SimplePagerTitleView
                    title.setText(fragment.getEmptyDescription(viewBinding.viewPager.currentItem == index))
                }
                filterPopup?.showResultCount(sum)
            }
        } catch (e: Exception) {
            GoodsManageLogger.INSTANCE.logWithThrowable("商品管理：自营商品数量更新异常", e, null)
        }
    }

    companion object {
        private const val KEY_ALIAS = "alias"
        private const val KEY_SUB_TAB = "subTab"

        /**
         * The arguments are read back in initView. subTab picks the starting page, and alias is
         * forwarded to both lists.
         */
        fun newInstance(subTab: Int, alias: String?) =
            GoodsOwnFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SUB_TAB, subTab)
                    putString(KEY_ALIAS, alias)
                }
            }
    }
}
