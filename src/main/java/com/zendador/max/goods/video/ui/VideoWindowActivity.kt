/*
 * Shows goods in two pages of one pager, one built for SELL status and one for PENDING, with a row
 * of tab titles above it. initView fills the shared fragments list first, and then initPager and
 * initIndicator read it by index. Because both read the same list, tab order, pager positions and
 * title positions always match. When an UpdateVideoWindowGoodsNumEvent arrives on the main thread,
 * each tab title is rebuilt from its fragment's status text with the flag set to true. A failure
 * while doing so is logged and does not propagate.
 */
package com.zendador.max.goods.video.ui

import android.content.Context
import android.widget.LinearLayout

import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.goods.databinding.GoodsActivityVideoWindowBinding
import com.zendador.max.goods.manager.ui.adapter.GoodsFragmentAdapter
import com.zendador.max.goods.video.data.UpdateVideoWindowGoodsNumEvent
import com.zendador.max.goods.video.data.VideoWindowGoodsStatus
import com.zendador.max.goods.video.ui.fragment.VideoWindowGoodsBaseFragment
import com.zendador.max.goods.video.ui.fragment.VideoWindowGoodsListFragment
import com.zendador.max.widget.navbar.tab.StackCardPagerTransFormer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppLogger
import unnamed.CommonNavigator
import unnamed.DrawableIds
import unnamed.IPagerIndicator
import unnamed.IPagerTitleView
import unnamed.LinePagerIndicator
import unnamed.Navigator2
import unnamed.NavigatorAdapter
import unnamed.BindEventBus
import unnamed.ResUtils
import unnamed.StringIds
import unnamed.SimplePagerTitleView
import unnamed.TitleBarBuilder
import unnamed.ViewPagerHelper

/**
 * Description: 视频号櫥窗
 *
 */
@BindEventBus
class VideoWindowActivity : GuangBaseActivity<GoodsActivityVideoWindowBinding>() {

    /**
     * List order fixes both the page order and the title order, so it must be filled before
     * initPager and initIndicator run.
     */
    val fragments = ArrayList<VideoWindowGoodsBaseFragment<*>>()

    lateinit var goodsFragmentAdapter: GoodsFragmentAdapter

    /**
     * Set only in initIndicator, but read by the event handler; an event that arrives earlier
     * throws UninitializedPropertyAccessException, and the handler's catch logs it.
     */
    lateinit var navigator: CommonNavigator

    override fun onTitleBarCreate(): TitleBarBuilder {
        return TitleBarBuilder.create(this)
            .setTitle(StringIds.video_window_title)
            .setShowBack(false)
            .setRightText(StringIds.video_window_settings)
            .setRightTextClick {
                Navigator2.navigate(this@VideoWindowActivity, "/window/settings")
            }
    }

    override fun initViewBinding() = GoodsActivityVideoWindowBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        // SELL is added first, so it is index 0 and the page that opens first.
        fragments.add(VideoWindowGoodsListFragment.newInstance(VideoWindowGoodsStatus.SELL))
        fragments.add(VideoWindowGoodsListFragment.newInstance(VideoWindowGoodsStatus.PENDING))

        // The pager gets its adapter before initIndicator binds the indicator to it at its end.
        initPager()
        initIndicator()
    }

    /**
     * 初始化pager
     */
    fun initPager() {
        // 初始化适配器（关联Fragment）
        goodsFragmentAdapter = GoodsFragmentAdapter(this, fragments)
        viewBinding.pager.adapter = goodsFragmentAdapter
        // With only two pages, a limit of 1 keeps both pages created while the other is shown.
        viewBinding.pager.offscreenPageLimit = 1
        // Since swiping is off, the only way to switch pages here is the title click listener set
        // in getTitleView.
        viewBinding.pager.isUserInputEnabled = false  // 禁用用户滑动
        viewBinding.pager.setPageTransformer(StackCardPagerTransFormer())
    }

    /**
     * 初始化indicator
     */
    fun initIndicator() {
        navigator = CommonNavigator(this)
        navigator.adapter = object : NavigatorAdapter() {
            // Two titles, one per fragment added in initView.
            override fun getCount(): Int = fragments.size

            // Titles start from getStatusText(false); the event handler later replaces them with
            // getStatusText(true).
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                SimplePagerTitleView(context ?: this@VideoWindowActivity, fragments[index].getStatusText(false), 14f, 0, 0, false, true, 0, 8 or 16 or 32 or 128, null).apply {
                    setOnClickListener { viewBinding.pager.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(
                context
            ).apply {
                // A zero-height line draws nothing, so no underline marks the selected tab.
                lineHeight = 0f
            }
        }
        viewBinding.indicator.navigator = navigator
        navigator.titleContainer.apply {
            // SHOW_DIVIDER_MIDDLE puts the drawable only between titles, not before the first or
            // after the last.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ResUtils.getDrawable(DrawableIds.tab_divider)
        }

        // 绑定
        ViewPagerHelper.bind(viewBinding.indicator, viewBinding.pager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVideoWindowGoodsNumEvent(event: UpdateVideoWindowGoodsNumEvent) {
        try {
            // Title index i belongs to fragment i because getCount uses the same list; the counts
            // come from the fragments, not from the event.
            fragments.forEachIndexed { index, fragment ->
                (navigator.getPagerTitleView(index) as SimplePagerTitleView).setText(
                    fragment.getStatusText(true)
                )
            }
        } catch (e: Exception) {
            // forEachIndexed stops at the first failure, so titles after it keep their old text.
            AppLogger.logError("视频号橱窗：商品数量更新异常", e)
        }
    }
}
