/*
 * A top bar whose three buttons report fixed numbers to the listener from setClickListener, and
 * whose tab strip mirrors the sections the page has. render rebuilds the tab list from the detail,
 * and that one list both labels the strip and maps tab positions to Tab values, so positions stay
 * consistent after a section is dropped. outerScrollListener, given the section, the content top
 * and the scroll, sets the overlay alpha to scroll over top, clamped to 0..1. Example: a top of
 * 400 and a scroll of 100 give 0.25, reaching 1 at 400; a top of 0 or less makes it opaque at
 * once.
 */
package com.zendador.max.goods.detail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zendador.max.R
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailStickBinding
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean

/**
 * The detail page's sticky top bar: back (0), share (1) and the web detail (2) buttons, and the
 * section tabs, which show, over a bar that turns opaque, once the page is scrolled to its content.
 */
class GoodsDetailStickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Tab { BASE, PROMOTION, DETAIL, MORE }

    val binding = GoodsLayoutGoodsDetailStickBinding.inflate(LayoutInflater.from(context), this)
    private var clickListener: (Int) -> Unit = {}
    private var scrollToChild: (Tab) -> Unit = {}
    private var stickHidden = false
    /**
     * Starts with all four tabs until render replaces the list; tab clicks and scroll updates both
     * index into it.
     */
    private var tabs = Tab.values().toList()

    /** Told by the page's scroll: the section in view (null above the content), where the content starts, the scroll. */
    val outerScrollListener: (Tab?, Int, Int) -> Unit = { tab, baseTop, scrollY ->
        binding.overlayView.alpha = if (baseTop <= 0) 1f else (scrollY.toFloat() / baseTop).coerceIn(0f, 1f)
        binding.simpleTab.isVisible = tab != null && !stickHidden
        tab?.let { binding.simpleTab.follow(tabs.indexOf(it)) }
    }

    /**
     * render(null) runs last, so the tab titles are set and the web button is hidden before any
     * detail arrives.
     */
    init {
        binding.overlayView.alpha = 0f
        binding.simpleTab.isVisible = false
        binding.firstImage.setImageResource(R.drawable.back_icon)
        binding.secondImage.setImageResource(R.drawable.share_icon)
        binding.firstImage.setOnClickListener { clickListener(0) }
        binding.secondImage.setOnClickListener { clickListener(1) }
        binding.thirdImage.setOnClickListener { clickListener(2) }
        // Clicks index the current list. Example: with PROMOTION dropped, position 1 means DETAIL.
        binding.simpleTab.onTabClick = { scrollToChild(tabs[it]) }
        render(null)
    }

    fun setClickListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    fun setScrollToChild(listener: (Tab) -> Unit) {
        scrollToChild = listener
    }

    /** Hides the tabs for good (pages without the more-goods list). */
    fun setStickHidden(hidden: Boolean) {
        stickHidden = hidden
        // Unhiding does not bring the tabs back at once; they return on the next scroll update
        // that reports a section.
        if (hidden) binding.simpleTab.isVisible = false
    }

    /** The tabs of the sections the detail has: promotion only with promotion material. */
    fun render(detail: GoodsDetailBean?) {
        // PROMOTION is kept only when the item info reports promotion material. Example: without
        // it, the tabs are BASE, DETAIL, MORE.
        tabs = Tab.values().filter { it != Tab.PROMOTION || detail?.goodsPromotionPageItemInfo?.hasPromotionMaterial() == true }
        binding.simpleTab.setTitles(tabs.map { context.getString(TITLES.getValue(it)) })
        // The web detail button shows only with a non-empty route; a null detail hides it.
        binding.thirdImage.isVisible = !detail?.h5GoodsDetailRoute.isNullOrEmpty()
    }

    private companion object {
        /**
         * getValue throws for a Tab without an entry, so every new Tab value needs a title here.
         */
        val TITLES = mapOf(
            Tab.BASE to R.string.goods_detail_tab_base,
            Tab.PROMOTION to R.string.goods_detail_tab_promotion,
            Tab.DETAIL to R.string.goods_detail_tab_detail,
            Tab.MORE to R.string.goods_detail_tab_more,
        )
    }
}
