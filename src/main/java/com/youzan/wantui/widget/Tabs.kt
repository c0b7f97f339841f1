/*
 * Builds a tab strip in code. addTab creates a TextView, wraps it in a Tab numbered by its index
 * and styles it. selected holds the single selected Tab; selectTab restyles the old and new tabs,
 * then notifies unselected before selected. Listeners are called over a copy, so one may remove
 * itself during a callback.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of equal-width text tabs, one of them selected (the first one added starts selected).
 * Tapping a tab selects it and tells the listeners; tapping the selected tab reselects it.
 */
class Tabs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tabs = mutableListOf<Tab>()
    private val listeners = mutableListOf<OnTabSelectedListener>()
    private var selected: Tab? = null
    private val selectedColor = 0xFF323233.toInt()
    private val normalColor = 0xFF969799.toInt()

    init {
        orientation = HORIZONTAL
    }

    /** One tab; [tag] holds what the caller attaches to it. */
    inner class Tab internal constructor(val view: TextView, val position: Int) {
        var tag: Any? = null

        val text: CharSequence?
            get() = view.text

        fun select() = selectTab(this)

        val isSelected: Boolean
            get() = selected === this
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab)

        fun onTabUnselected(tab: Tab)

        fun onTabReselected(tab: Tab)
    }

    val tabCount: Int
        get() = tabs.size

    fun addTab(title: CharSequence): Tab {
        val view = TextView(context)
        view.text = title
        view.gravity = Gravity.CENTER
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val padding = (12 * resources.displayMetrics.density).toInt()
        view.setPadding(padding, padding, padding, padding)
        // position is the list size before adding, so tabs are numbered 0, 1, 2 in the order they
        // are added.
        val tab = Tab(view, tabs.size)
        view.setOnClickListener { selectTab(tab) }
        tabs.add(tab)
        // Width 0 with weight 1 shares the row equally among all tabs.
        addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Selecting the first tab notifies only the listeners already registered; later tabs are
        // just styled as unselected.
        if (selected == null) selectTab(tab) else style(tab)
        return tab
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.add(listener)
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.remove(listener)
    }

    fun selectTab(tab: Tab) {
        val old = selected
        // Reselecting notifies onTabReselected only; the styling is not touched.
        if (old === tab) {
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        selected = tab
        // Restyled after selected changes, so the old tab turns grey and regular weight.
        old?.let { style(it) }
        style(tab)
        if (old != null) listeners.toList().forEach { it.onTabUnselected(old) }
        listeners.toList().forEach { it.onTabSelected(tab) }
    }

    private fun style(tab: Tab) {
        val on = selected === tab
        tab.view.setTextColor(if (on) selectedColor else normalColor)
        tab.view.typeface = if (on) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
