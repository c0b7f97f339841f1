/*
 * A horizontally scrolling row of text tabs with an indicator that slides under the selected tab.
 * setTabs replaces the data, rebuilds one TextView per entry inside tabContainer and selects the
 * last one. Clicking a different tab notifies the listener, restyles the old and new tabs and
 * selects the new one. selectTab posts its work so that tab positions and widths are measured
 * first; it then moves the indicator and scrolls the tab into view.
 */
package com.youzan.wantui.widget.datapicker

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.youzan.wantui.R

class PickerTabLayout constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    @Keep
    data class TabData constructor(
        var tabState: TabState?,
        var tabTitle: String?
    )

    enum class TabState {
        HINT, SELECTED
    }

    private val mScreenWidth by lazy {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        outMetrics.widthPixels
    }
    private val animationDuration = 300L
    private val tabScroll get() = findViewById<HorizontalScrollView>(R.id.tabScroll)
    private val tabContainer get() = findViewById<LinearLayout>(R.id.tabContainer)
    private val indicator get() = findViewById<View>(R.id.indicator)

    private var maxTabEms: Int = 7

    private var tabs: List<TabData> = mutableListOf()
    private var selectedIndex: Int = 0
    private var tabClickListener: OnTabClickListener? = null

    /**
     * Clamps selectedIndex into the child range and stores the result. With no children the index
     * becomes -1 and getChildAt returns null, which is why callers use tab?.
     */
    private val tab: View?
        get() {
            if (selectedIndex < 0) {
                selectedIndex = 0
            }
            if (selectedIndex >= tabContainer.childCount) {
                selectedIndex = tabContainer.childCount - 1
            }
            return tabContainer.getChildAt(selectedIndex)
        }

    // 第一次移动指示器时不做动画
    private var skipNextAnimation = true

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        initViews()
    }


    /**
     * At construction tabs is still empty, so no tab views are added; selectTab(0, 0) only
     * positions the indicator.
     */
    private fun initViews() {
        View.inflate(context, R.layout.picker_tab_layout, this)
        populateTabs()
        selectTab(0, 0)
    }


    /**
     * Compares screen coordinates against the full screen width, plus padding. For example, left
     * -30 with padding 10 scrolls by -40, and right 1100 on a 1080 screen scrolls by 30.
     */
    private fun scrollToSelectedTab() {
        val screenLocation = intArrayOf(0, 0)
        val tab = tab
        tab?.getLocationOnScreen(screenLocation)
        val left = screenLocation[0]
        val right = left + (tab?.measuredWidth ?: 0)

        val titlePadding = resources.getDimensionPixelSize(R.dimen.tablayout_tabview_padding)

        when {
            left < 0 -> {
                // 选中的 tab 左边超出屏幕
                tabScroll.smoothScrollBy(left - titlePadding, 0)
            }
            right > mScreenWidth -> {
                // 选中的 tab 右边超出屏幕
                tabScroll.smoothScrollBy(right - mScreenWidth + titlePadding, 0)
            }
        }

    }

    private fun addTabView(): View {
        val inflater = LayoutInflater.from(context)
        val tabItem = inflater.inflate(R.layout.tab_item, tabContainer, false) as TextView
        // maxTabEms is read here, so setMaxEms only affects tabs built after it is called.
        tabItem.maxEms = maxTabEms
        tabContainer.addView(tabItem)
        return tabItem
    }

    private fun populateTabs() {
        tabs.forEachIndexed { index, data ->
            (addTabView() as TextView).run {
                text = data.tabTitle
                // A null state throws. HINT gets the same color and bold styling that
                // updateTabColors gives a newly selected tab.
                when (data.tabState) {
                    TabState.HINT -> {
                        setTextColor(ContextCompat.getColor(context, R.color.color_09C791))
                        paint.isFakeBoldText = true
                    }
                    TabState.SELECTED -> {
                        setTextColor(ContextCompat.getColor(context, R.color.color_212121))
                        paint.isFakeBoldText = false
                    }
                    else -> {
                        throw IllegalStateException("tab state error!")
                    }
                }
                // index and data are captured per tab. Clicking the already selected tab does
                // nothing, and the listener runs before the styling and selection change.
                setOnClickListener {
                    if (selectedIndex != index) {
                        tabClickListener?.onTabClick(it, data, index)
                        updateTabColors(selectedIndex, index)
                        selectTab(index)
                    }
                }
            }
        }
    }

    private fun updateTabColors(oldIndex: Int, newIndex: Int) {
        val oldTab = tabContainer.getChildAt(oldIndex) as TextView
        val newTab = tabContainer.getChildAt(newIndex) as TextView
        oldTab.setTextColor(ContextCompat.getColor(context, R.color.color_212121))
        oldTab.paint?.isFakeBoldText = false
        newTab.setTextColor(ContextCompat.getColor(context, R.color.color_09C791))
        newTab.paint?.isFakeBoldText = true
    }

    /**
     * selectedIndex changes only when the posted runnable runs, after layout. Until then the tab
     * getter still reports the previous tab.
     */
    fun selectTab(index: Int, duration: Long = animationDuration) {
        post {
            selectedIndex = index
            animateIndicator(duration)
            scrollToSelectedTab()
        }
    }

    private fun refreshTabs() {
        tabContainer.removeAllViews()
        populateTabs()
        // Selects the last tab. An empty list gives -1, which the tab getter clamps.
        selectTab(tabs.size - 1)
    }


    private fun animateIndicatorToSelectedTab(duration: Long) {
        val screenLocation = IntArray(2)
        val tab = tab
        tab?.getLocationOnScreen(screenLocation)
        val selectedTabLeft = tab?.left ?: 0
        val selectedTabWidth = tab?.measuredWidth ?: 0
        val indicator = indicator
        // The indicator is centered under the tab. For example, a tab at left 100 and width 200
        // with an indicator 40 wide gives padding 80 and translationX 180.
        val padding = (selectedTabWidth - indicator.measuredWidth) / 2
        val translateX = selectedTabLeft + padding

        val animator = ObjectAnimator.ofFloat(
            indicator,
            "translationX",
            indicator.translationX,
            translateX.toFloat()
        )
        // The very first move, the one posted from initViews, uses up this flag. Later calls,
        // including those after setTabs, animate with the given duration.
        if (skipNextAnimation) {
            skipNextAnimation = false
            animator.duration = 0
        } else {
            animator.duration = duration
        }
        animator.start()
    }

    private fun animateIndicator(duration: Long) {
        animateIndicatorToSelectedTab(duration)
    }

    fun setMaxEms(ems: Int) {
        maxTabEms = ems
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        tabClickListener = listener
    }

    fun setTabs(list: List<TabData>?) {
        // A null list is treated as empty.
        tabs = list ?: ArrayList()
        refreshTabs()
    }

    interface OnTabClickListener {
        /**
         * Receives the clicked view, its data and its position.
         */
        fun onTabClick(view: View, tabData: TabData, index: Int)
    }
}
