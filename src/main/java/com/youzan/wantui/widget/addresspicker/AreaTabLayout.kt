/*
 * Shows the address picker's area levels as a horizontally scrolling row of text tabs with a
 * sliding indicator under the selected one. setTabs stores the list, and refreshTabs rebuilds the
 * child TextViews through updateTabViews, reusing existing children, and then selects the last
 * tab. Selection is always deferred with post so that tab positions and sizes come from a finished
 * layout. selectTab then stores selectedIndex, moves the indicator by translationX and scrolls the
 * row so the tab is on screen. Clicks pass through TabClickListener, which notifies the outside
 * listener, restyles the old and new tabs and then selects.
 */
package com.youzan.wantui.widget.addresspicker

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.youzan.wantui.R
import unnamed.cubicBezier

class AreaTabLayout : LinearLayout {

    companion object {
        /**
         * One instance is shared by every layout, and updateTabViews recognises hint tabs by
         * comparing titles against it.
         */
        private val hintTab = AreaTab(TabState.HINT, "请选择")

        fun getHintTab(): AreaTab {
            return hintTab
        }
    }

    /**
     * Read once on first use and used as the right edge of the visible area in
     * scrollToSelectedTab.
     */
    private val mScreenWidth by lazy { resources.displayMetrics.widthPixels }

    private val animDuration: Long = 200
    /**
     * Each access calls findViewById again, so these getters work only after init has inflated the
     * layout.
     */
    private val area_tab_scroll_view get() = findViewById<HorizontalScrollView>(R.id.area_tab_scroll_view)
    private val area_tab_layout get() = findViewById<LinearLayout>(R.id.area_tab_layout)
    private val wui_tab_indicator get() = findViewById<View>(R.id.wui_tab_indicator)
    private var maxTabEms = 7

    private var selectedIndex = 0

    private var tabClickListener: OnTabClickListener? = null

    private var tabList: MutableList<AreaTab> = ArrayList()
    /**
     * When true, the next indicator animation runs with zero duration so the indicator jumps into
     * place.
     */
    private var initialAnimation = true

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    enum class TabState {
        HINT, SELECTED
    }

    /**
     * Equality and hash use only tabTitle, so two tabs with the same title but different states
     * compare equal.
     */
    @Keep
    data class AreaTab(
        var tabState: TabState,
        var tabTitle: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as AreaTab
            return other.tabTitle == tabTitle
        }

        override fun hashCode(): Int {
            return tabTitle.hashCode()
        }

    }

    interface OnTabClickListener {
        fun onTabClick(tabView: View, tab: AreaTab, index: Int)
    }

    /**
     * Works in screen coordinates. A tab at x=-30 with a gap of 40 scrolls by -70, and a right
     * edge at 1100 on a 1080 screen scrolls by 60. A null view leaves the point at 0, so no scroll
     * happens.
     */
    private fun scrollToSelectedTab() {
        val view = getTabView(selectedIndex)
        val screenPoint = IntArray(2)
        view?.getLocationOnScreen(screenPoint)
        val scrollPosition = area_tab_scroll_view.scrollX
        val indicatorLeftX = screenPoint[0]
        val indicatorRightX = indicatorLeftX + (view?.measuredWidth ?: 0)
        val leftGap = resources.getDimensionPixelSize(R.dimen.wui_tab_operation_width)
        if (indicatorLeftX < 0) {
            area_tab_scroll_view.smoothScrollBy(indicatorLeftX - leftGap, 0)
        } else if (indicatorRightX > mScreenWidth) {
            area_tab_scroll_view.smoothScrollBy(
                indicatorRightX + leftGap - mScreenWidth,
                0
            )
        }
    }

    /**
     * Returns null for any index outside the current children instead of throwing.
     */
    fun getTabView(index: Int): View? {
        return if (index < 0 || index >= area_tab_layout.childCount) null else area_tab_layout.getChildAt(
            index
        )
    }

    /**
     * Inflates into this view, then posts a zero-duration selection of the first tab. selectTab
     * posts again, so it runs two message passes later.
     */
    private fun init() {
        View.inflate(context, R.layout.wui_layout_area_tab, this)
        updateTabViews()
        post {
            selectTab(0, 0)
        }
    }

    /**
     * The parent is passed only for layout params and is not attached, so the caller must add the
     * view. The item layout's root has to be a TextView for the cast to succeed.
     */
    private fun createTabView(tabTitle: CharSequence): TextView {
        val view = LayoutInflater.from(context).inflate(
            R.layout.wui_tab_area_item,
            area_tab_layout,
            false
        )
        view as TextView
        view.text = tabTitle
        view.maxEms = maxTabEms
        return view
    }

    /**
     * The first index is reset to the plain style and the second gets the bold style that hint
     * tabs use. Both must be existing children, because casting a null child to TextView throws.
     */
    private fun updateTabColors(selectedIndex: Int, newSelectIndex: Int) {
        val selectedView = area_tab_layout.getChildAt(selectedIndex) as TextView
        val newSelectedView = area_tab_layout.getChildAt(newSelectIndex) as TextView
        selectedView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.wui_color_black_1
            )
        )
        selectedView.paint?.isFakeBoldText = false
        newSelectedView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.wui_color_black_5
            )
        )
        newSelectedView.paint?.isFakeBoldText = true
    }

    private fun updateTabViews() {
        // tabList has already been replaced by this point, so this is the size of the new list.
        val oldTabCount = tabList.size
        tabList.forEachIndexed { index, tab ->
            var tabView: TextView
            var oldTab: AreaTab? = null
            val child = area_tab_layout.getChildAt(index)
            // oldTab is the tab after the current one in the same list, if there is one.
            if (index in 0 until oldTabCount - 1) {
                oldTab = tabList[index + 1]
            }
            if (child is TextView) {
                tabView = child
                // For a list like [A, hint, hint] at index 1, the existing hint view slides right
                // by the new text width plus the divider padding. A fresh view is inserted before
                // it, which shifts the old view to index 2, where the next iteration reuses it.
                if (index == oldTabCount - 2
                    && TextUtils.equals(hintTab.tabTitle, tab.tabTitle)
                ) {
                    if (TextUtils.equals(hintTab.tabTitle, oldTab?.tabTitle)) {
                        // Slide the existing hint view aside and insert a fresh one in its place
                        val newTabView = createTabView(tab.tabTitle)
                        val newWidth =
                            newTabView.paint.measureText(newTabView.text.toString()).toInt()
                        animateViewTo(
                            view = tabView,
                            integer = newWidth + area_tab_layout.dividerPadding
                        )
                        area_tab_layout.addView(newTabView, index)
                        tabView = newTabView
                    } else {
                        tabView.text = tab.tabTitle
                        tabView.requestLayout()
                    }
                } else {
                    // Reused views get new text and a layout request because their width can
                    // change.
                    tabView.text = tab.tabTitle
                    tabView.requestLayout()
                }
            } else {
                tabView = createTabView(tab.tabTitle)
                area_tab_layout.addView(tabView)
            }
            when (tab.tabState) {
                TabState.HINT -> {
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.wui_color_black_5
                        )
                    )
                    tabView.paint?.isFakeBoldText = true
                }
                TabState.SELECTED -> {
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.wui_color_black_1
                        )
                    )
                    tabView.paint?.isFakeBoldText = false
                }
                else -> {
                    throw IllegalStateException("tab state error!")
                }
            }
            // Listeners are replaced on every rebuild so that each captured index matches the
            // tab's current position.
            tabView.setOnClickListener(
                TabClickListener(tab, index, this, oldTabCount)
            )
        }
        // Removes children beyond the list size from the end backwards so indices stay valid. With
        // 3 tabs and 5 children, index 4 and then index 3 are removed.
        if (oldTabCount < area_tab_layout.childCount) {
            for (i in area_tab_layout.childCount - 1 downTo oldTabCount) {
                area_tab_layout.removeViewAt(i)
            }
        }
    }

    private fun refreshTabs() {
        updateTabViews()
        // Selects the last tab, which is the newest level in the list.
        selectTab(tabList.size - 1)
    }

    class TabClickListener(
        private val tab: AreaTab,
        private val index: Int,
        private val layout: AreaTabLayout,
        oldTabCount: Int
    ) : View.OnClickListener {
        /**
         * The outside listener runs first, and the recolouring still reads the previous
         * selectedIndex because selectTab applies the new index only later, in a posted block.
         */
        override fun onClick(view: View) {
            layout.tabClickListener?.onTabClick(view, tab, index)
            layout.updateTabColors(layout.selectedIndex, index)
            layout.selectTab(index)
        }
    }

    /**
     * Posting lets the pending layout finish before the tab's left and width are read.
     */
    fun selectTab(index: Int, duration: Long = this.animDuration) {
        post {
            selectedIndex = index
            animateIndicatorIfValid(duration)
            scrollToSelectedTab()
        }
    }

    private fun animateIndicator(duration: Long) {
        val tabView = getTabView(selectedIndex)
        val indicatorPosition = IntArray(2)
        tabView?.getLocationOnScreen(indicatorPosition)

        // Centres the indicator under the tab, relative to the tab container: left 100, width 80
        // and indicator 20 give 130.
        val x = (tabView?.left ?: 0) + ((tabView?.measuredWidth ?: 0) - wui_tab_indicator.measuredWidth) / 2
        val animator =
            ObjectAnimator.ofFloat(wui_tab_indicator, "translationX", wui_tab_indicator.translationX, x.toFloat())
        animator.interpolator =
            cubicBezier(
                0f,
                0f,
                0.58f,
                1.00f
            )
        if (initialAnimation) {
            initialAnimation = false
            animator.duration = 0
        } else {
            animator.duration = duration
        }
        animator.start()
    }

    private fun animateViewTo(
        duration: Long = this.animDuration,
        view: View?,
        integer: Int?
    ) {
        view?.let {
            val screenPoint = IntArray(2)
            it.getLocationOnScreen(screenPoint)
            // A given integer is used directly as the target translationX, and otherwise the
            // view's left is used.
            val x = integer ?: (it.left + (it.measuredWidth - it.measuredWidth) / 2)
            val animator = ObjectAnimator.ofFloat(it, "translationX", it.translationX, x.toFloat())
            animator.interpolator =
                cubicBezier(
                    0f,
                    0f,
                    0.58f,
                    1.00f
                )
            animator.duration = duration
            animator.start()
        }
    }

    private fun animateIndicatorIfValid(duration: Long) {
        if (selectedIndex in 0..area_tab_layout.childCount) {
            animateIndicator(duration)
        }
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        tabClickListener = listener
    }

    /**
     * A null argument becomes an empty list. The caller's list object itself is kept, so later
     * changes to it appear at the next refresh.
     */
    fun setTabs(tabs: MutableList<AreaTab>?) {
        tabList = tabs ?: ArrayList()
        refreshTabs()
    }
}
