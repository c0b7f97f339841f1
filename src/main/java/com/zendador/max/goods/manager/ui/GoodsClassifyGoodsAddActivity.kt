/*
 * Reads a goods classify item from the intent extras and closes at once if it is missing or of
 * another type; otherwise it builds two list fragments for that classify, commerce first and own
 * second. Those fragments feed a pager with user swiping turned off and a tab navigator whose
 * titles come from each fragment's getEmptyDescription(false). Tapping a tab, or an
 * UpdateClassifyGoodsNumEvent delivered on the main thread, refreshes all tab titles and shows
 * loading in the current page's filter drawer. Tapping the bar layout opens the filter drawer that
 * matches the current page.
 */
package com.zendador.max.goods.manager.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.goods.databinding.GoodsActivityGoodsClassifyGoodsAddBinding
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsLabelInfoItem
import com.zendador.max.goods.manager.data.event.UpdateClassifyGoodsNumEvent
import com.zendador.max.goods.manager.ui.adapter.GoodsFragmentAdapter
import com.zendador.max.goods.manager.ui.fragment.GoodsAddClassifyListFragment
import com.zendador.max.goods.manager.ui.fragment.GoodsAddListBaseFragment
import com.zendador.max.goods.manager.widget.filter.ShowcaseFilterCommerceDrawerPopup
import com.zendador.max.goods.manager.widget.filter.ShowcaseFilterOwnDrawerPopup
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppColors
import unnamed.AppResourceIds
import unnamed.CommonNavigator
import unnamed.DensityUtils
import unnamed.DividerDrawables
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.LinePagerIndicator
import unnamed.NavigatorAdapter
import unnamed.BindEventBus
import unnamed.SimplePagerTitleView
import unnamed.TitleBarBuilder
import unnamed.ViewPagerHelper

@BindEventBus
class GoodsClassifyGoodsAddActivity : GuangBaseActivity<GoodsActivityGoodsClassifyGoodsAddBinding>() {

    lateinit var goodsFragmentAdapter: GoodsFragmentAdapter

    var goodsClassify: GoodsLabelInfoItem? = null

    /**
     * Index 0 is the commerce fragment and index 1 the own fragment; showFilterDrawer and
     * updateGoodsNum pick popups by this order. It is assigned only in initView, after the
     * classify check passes.
     */
    lateinit var fragments: ArrayList<GoodsAddListBaseFragment<*>>

    private lateinit var navigator: CommonNavigator

    /**
     * Stays null until the first filter tap on page 0, so updateGoodsNum's showLoading call does
     * nothing before then; after that the same instance is reused.
     */
    private var commerceFilterPopup: ShowcaseFilterCommerceDrawerPopup? = null

    private var ownFilterPopup: ShowcaseFilterOwnDrawerPopup? = null

    companion object {
        const val FLAG = "GoodsClassifyGoodsAddActivity"
    }

    /**
     * The search param comes from the fragment on the current page. Page 0 uses the commerce
     * drawer and any other page uses the own drawer, each created on first use.
     */
    private fun showFilterDrawer(view: View) {
        val searchParam = fragments[viewBinding.pager.currentItem].searchParam
        if (viewBinding.pager.currentItem == 0) {
            if (commerceFilterPopup == null) {
                commerceFilterPopup =
                    ShowcaseFilterCommerceDrawerPopup.companion.show(this, searchParam, FLAG, false, null)
            }
            // This is reassigned even right after creation, so a reused drawer always carries the
            // current fragment's search param.
            commerceFilterPopup?.searchParam = searchParam
            commerceFilterPopup?.show()
        } else {
            if (ownFilterPopup == null) {
                ownFilterPopup = ShowcaseFilterOwnDrawerPopup.Companion().showPopup(this, searchParam, FLAG, false, null)
            }
            ownFilterPopup?.searchParam = searchParam
            ownFilterPopup?.show()
        }
    }

    private fun initIndicator() {
        navigator = CommonNavigator(this)
        navigator.adapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    lineHeight = 0f
                    roundRadius = DensityUtils.dp2px(2).toFloat()
                    setColors(DensityUtils.getColor(AppColors.tabIndicator))
                    mode = 0
                }
                return indicator
            }

            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                // Falls back to the activity when no context is given. The title text is the
                // fragment's getEmptyDescription(false), the same value updateGoodsNum writes
                // later.
                val titleView = SimplePagerTitleView(context ?: this@GoodsClassifyGoodsAddActivity, fragments[i].getEmptyDescription(false), 14f, 0, 0, false, true, 0, 8 or 16 or 32 or 128, null)
                titleView.setOnClickListener {
                    // User swiping is disabled, so tapping a tab is what changes the page here.
                    // Titles are refreshed right after the switch.
                    viewBinding.pager.currentItem = i
                    updateGoodsNum()
                }
                return titleView
            }
        }

        viewBinding.indicator.navigator = navigator

        val titleContainer = navigator.titleContainer

        // Dividers are drawn only between titles, not before the first or after the last.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = DensityUtils.getDrawable(DividerDrawables.tabDivider)

        ViewPagerHelper.bind(viewBinding.indicator, viewBinding.pager)
    }

    private fun initViewPager() {
        goodsFragmentAdapter = GoodsFragmentAdapter(this, fragments)
        viewBinding.pager.adapter = goodsFragmentAdapter
        viewBinding.pager.isUserInputEnabled = false
        viewBinding.pager.offscreenPageLimit = 1
        viewBinding.pager.setPageTransformer(StackCardPagerTransFormer())
    }

    override fun initView() {
        // A missing extra or one of another type yields null through the safe cast. finish()
        // followed by return means the lateinit fields are never assigned and nothing below runs.
        val classify = intent?.extras?.get("goods_classify") as? GoodsLabelInfoItem
        if (classify == null) {
            finish()
            return
        } else {
            goodsClassify = classify
            fragments = arrayListOf(
                GoodsAddClassifyListFragment.newInstance(GoodsChannelType.COMMERCE, classify),
                GoodsAddClassifyListFragment.newInstance(GoodsChannelType.OWN, classify)
            )
        }

        // Both setup calls read fragments, so they must come after the branch that assigns it.
        initViewPager()
        initIndicator()

        viewBinding.barLayout.setOnClickListener { showFilterDrawer(it) }
    }

    override fun initData() {
    }

    override fun initViewBinding(): GoodsActivityGoodsClassifyGoodsAddBinding {
        return GoodsActivityGoodsClassifyGoodsAddBinding.inflate(layoutInflater)
    }

    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.from(this)
            .setTitle(AppResourceIds.goodsAddTitle)
            .setShowDivider(false)
    }

    override fun getPageName(): String = "GoodsManagePage"

    /**
     * Every tab title is rewritten, while showLoading runs only for the current page's drawer.
     * Example: on page 1, ownFilterPopup shows loading (if it has been opened) and both titles are
     * refreshed. The cast holds because getTitleView always builds a SimplePagerTitleView.
     */
    internal fun updateGoodsNum() {
        fragments.forEachIndexed { index, it ->
            if (viewBinding.pager.currentItem == index) {
                if (viewBinding.pager.currentItem == 0) {
                    commerceFilterPopup?.showLoading()
                } else {
                    ownFilterPopup?.showLoading()
                }
            }
            (navigator.getPagerTitleView(index) as SimplePagerTitleView).text = it.getEmptyDescription(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateGoodsNumEvent(event: UpdateClassifyGoodsNumEvent) {
        updateGoodsNum()
    }
}
