/*
 * Hosts two goods-add list pages for the label passed in the intent, commerce first and own
 * second, in a swipe-free pager with a tab navigator above it. initView must build the fragment
 * list before the pager and the navigator, because both read it. Tab titles come from each
 * fragment's getEmptyDescription(false), and updateGoodsNum rewrites them on tab clicks and on
 * UpdateAllGoodsNumEvent. Clicking the bar opens the filter drawer for the current page, loaded
 * with that page's search parameters.
 */
package com.zendador.max.goods.manager.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.goods.databinding.GoodsActivityGoodsClassifyGoodsAddBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.event.UpdateAllGoodsNumEvent
import com.zendador.max.goods.manager.ui.adapter.GoodsFragmentAdapter
import com.zendador.max.goods.manager.ui.fragment.GoodsAddListBaseFragment
import com.zendador.max.goods.manager.ui.fragment.GoodsAddListFragment
import com.zendador.max.goods.manager.widget.filter.ShowcaseFilterCommerceDrawerPopup
import com.zendador.max.goods.manager.widget.filter.ShowcaseFilterOwnDrawerPopup
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppResourceIds
import unnamed.BindEventBus
import unnamed.ColorRes3
import unnamed.CommonNavigator
import unnamed.DensityUtils
import unnamed.DividerDrawables
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.LinePagerIndicator
import unnamed.NavigatorAdapter
import unnamed.SimplePagerTitleView
import unnamed.TitleBarBuilder
import unnamed.ViewPagerHelper

@BindEventBus
class GoodsAllGoodsAddActivity : GuangBaseActivity<GoodsActivityGoodsClassifyGoodsAddBinding>() {

    /**
     * Index 0 holds the commerce page and index 1 the own page; showFilterPopup and updateGoodsNum
     * branch on that order.
     */
    private lateinit var fragments: ArrayList<GoodsAddListBaseFragment<*>>

    private var labelInfo: GoodsLabelInfoItem? = null

    private lateinit var goodsFragmentAdapter: GoodsFragmentAdapter

    private lateinit var navigator: CommonNavigator

    /**
     * Built the first time the filter opens on page 0 and reused afterwards; it stays null until
     * then, so showLoading calls on it are skipped.
     */
    private var commerceFilterPopup: ShowcaseFilterCommerceDrawerPopup? = null

    private var ownFilterPopup: ShowcaseFilterOwnDrawerPopup? = null
    
    companion object {
        const val FLAG = "GoodsAllGoodsAddActivity"
    }

    private fun showFilterPopup(view: View) {
        // Parameters come from whichever fragment is on screen, so each page filters with its own
        // state.
        val searchParam = fragments[viewBinding.pager.currentItem].getSearchParam()
        if (viewBinding.pager.currentItem == 0) {
            if (commerceFilterPopup == null) {
                commerceFilterPopup = ShowcaseFilterCommerceDrawerPopup.companion.show(
                    this,
                    searchParam,
                    FLAG,
                    false,
                    null
                )
            }
            // Runs on every open, including the first, so a reused popup picks up the current
            // page's parameters before showing.
            commerceFilterPopup?.setSearchParam(searchParam)
            commerceFilterPopup?.show()
        } else {
            if (ownFilterPopup == null) {
                ownFilterPopup = ShowcaseFilterOwnDrawerPopup.Companion().showPopup(
                    this,
                    searchParam,
                    FLAG,
                    false,
                    null
                )
            }
            ownFilterPopup?.setSearchParam(searchParam)
            ownFilterPopup?.show()
        }
    }

    private fun initNavigator() {
        navigator = CommonNavigator(this)
        navigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                // The fragment's getEmptyDescription(false) text becomes the tab label;
                // updateGoodsNum later reassigns it the same way.
                val textView = fragments[index].getEmptyDescription(false)
                val simplePagerTitleView =  SimplePagerTitleView(
                    context ?: this@GoodsAllGoodsAddActivity, textView, 14f, 0, 0, false, true, 0, 8 or 16 or 32 or 128, null
                )
                simplePagerTitleView.setOnClickListener {
                    // The page must switch before updateGoodsNum runs, because it reads
                    // pager.currentItem to pick which popup shows loading.
                    viewBinding.pager.setCurrentItem(index)
                    updateGoodsNum()
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context).apply {
                    lineHeight = 0f
                    roundRadius = DensityUtils.dp2px(2).toFloat()
                    setColors(DensityUtils.getColor(ColorRes3.colorIndicator))
                    setMode(0)
                }
                return indicator
            }
        }
        val magicIndicator = viewBinding.indicator
        magicIndicator.navigator = navigator
        // 设置标题之间的分割线
        val titleContainer = navigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = DensityUtils.getDrawable(DividerDrawables.dividerDrawable)
        ViewPagerHelper.bind(viewBinding.indicator, viewBinding.pager)
    }
    private fun initViewPager() {
        goodsFragmentAdapter = GoodsFragmentAdapter(this, fragments)
        viewBinding.pager.apply {
            adapter = goodsFragmentAdapter
            // With swiping off, tab clicks are the only page change in this class, and each one
            // also calls updateGoodsNum.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            setPageTransformer(StackCardPagerTransFormer())
        }
    }
    override fun initView() {
        // A missing extra, or one of another type, gives null, and the activity finishes before
        // fragments, pager and navigator exist.
        labelInfo = (intent?.extras?.get("goods_label") as? GoodsLabelInfoItem)
        if (labelInfo == null) {
            finish()
            return
        }
        fragments = arrayListOf()
        // Commerce is added first so it lands at index 0, matching the branches in showFilterPopup
        // and updateGoodsNum.
        fragments.add(GoodsAddListFragment.newInstance(GoodsChannelType.COMMERCE, labelInfo!!))
        fragments.add(GoodsAddListFragment.newInstance(GoodsChannelType.OWN, labelInfo!!))
        initViewPager()
        initNavigator()
        viewBinding.barLayout.setOnClickListener {
            showFilterPopup(it)
        }
    }

    override fun getPageName(): String? {
        return "GoodsManagePage"
    }
    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.create(this).setTitle(AppResourceIds.goods_shared_goods).setShowBack(false)
    }

    /**
     * Walks every page. For the visible one it shows loading on that page's popup if it exists,
     * then it resets each tab title from its fragment. For example, on page 1 ownFilterPopup shows
     * loading and both titles are rewritten.
     */
    internal fun updateGoodsNum() {
        fragments.forEachIndexed { index, goodsAddListBaseFragment ->
            
            if (viewBinding.pager.currentItem == index) {
                if (viewBinding.pager.currentItem == 0) {
                    commerceFilterPopup?.showLoading()
                } else {
                    ownFilterPopup?.showLoading()
                }
            }
            // The cast holds because getTitleView returns only SimplePagerTitleView; navigator
            // must already be set, so initView has to have completed.
            val pagerTitle =
                navigator.getPagerTitleView(index) as SimplePagerTitleView
            pagerTitle.text =
                goodsAddListBaseFragment.getEmptyDescription(false)
        }
    }

    override fun initViewBinding(): GoodsActivityGoodsClassifyGoodsAddBinding {
        return GoodsActivityGoodsClassifyGoodsAddBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the title views can be updated
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGoodsNumEvent(event: UpdateAllGoodsNumEvent) {
        updateGoodsNum()
    }
}
