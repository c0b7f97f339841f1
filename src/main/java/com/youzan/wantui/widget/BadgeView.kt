/*
 * A LinearLayout that shows a count badge whose text, size and background depend on the count's
 * size, a mode read from XML, and a compact flag. Setting count drives everything: it toggles
 * visibility, formats the text and calls updateLayoutParams, which picks the normal or special
 * sizing table. init inflates the layout and resets the count before it reads the mode attribute,
 * so that first sizing uses the default NORMAL mode. Changing compact alone applies nothing until
 * the next count or mode change.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import unnamed.DrawableIds
import unnamed.LayoutRes4
import unnamed.ResourceIdTable
import unnamed.ResourceIds4
import unnamed.StyleableIds

class BadgeView constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
    var container: RelativeLayout? = null
    private var countView: TextView? = null
    private var mode: BadgeMode = BadgeMode.NORMAL

    var compact: Boolean = false // 是否显示成非常紧凑的样式

    /**
     * null or 0 hides the badge. A negative count stays visible with no text and dot sizing. For
     * example, 5 shows "5" at single-digit size on white in NORMAL mode. 150 shows "99+" at the
     * widest size on red.
     */
    var count: Int? = null // null means not showing
        set(value) {
            container?.visibility = if (value == null || value == 0) View.GONE else View.VISIBLE
            // The field is stored before updateLayoutParams, because that method reads count.
            field = value
            countView?.text = formatCount(value)
            updateLayoutParams()
        }


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // The layout is inflated into this view, so the two lookups below find its children.
        inflate(context, LayoutRes4.badge_view, this)
        container = findViewById(ResourceIds4.badgeContainer)
        countView = findViewById(ResourceIds4.badgeCount)
        reset() // 设置默认为null
        val array = context!!.obtainStyledAttributes(attrs, StyleableIds.BadgeView)
        // The default 1 is NORMAL's flag. Any unknown flag also falls back to NORMAL.
        val modeFlag = array.getInt(StyleableIds.BadgeView_mode, 1)
        mode = when (modeFlag) {
            BadgeMode.NORMAL.modeFlag -> BadgeMode.NORMAL
            BadgeMode.SPECIAL.modeFlag -> BadgeMode.SPECIAL
            else -> BadgeMode.NORMAL
        }
        array.recycle()
    }

    /**
     * NORMAL sizing: null or negative gives a white dot, 0–9 a square, and 10–99 and 100+ wider
     * red shapes. The height is the same dimension for all counts of zero or more.
     */
    private fun setNormalLayoutParams(count: Int?) {
        val whiteBg = if (compact) DrawableIds.shape_rect_down_60dp_solid_white else DrawableIds.shape_rect_down_100dp_solid_white
        val redBg = if (compact) DrawableIds.shape_rect_down_60dp_solid_red else DrawableIds.shape_rect_down_100dp_solid_red
        if (count == null || count < 0) {
            applyLayoutParams(ResourceIdTable.dimen_font_15, ResourceIdTable.dimen_negative_dot, ResourceIdTable.dimen_negative_dot, whiteBg)
        } else {
            if (count < 10) {
                // 1位数
                applyLayoutParams(ResourceIdTable.dimen_font_15, ResourceIdTable.dimen_name_lower_than_10, ResourceIdTable.dimen_name_lower_than_10, whiteBg)
            } else if (count < 100) {
                // 2位数
                applyLayoutParams(ResourceIdTable.dimen_font_15, ResourceIdTable.dimen_name_lower_than_100, ResourceIdTable.dimen_name_lower_than_10, redBg)
            } else {
                // 3位数
                applyLayoutParams(ResourceIdTable.dimen_font_15, ResourceIdTable.dimen_name_lower_than_1000, ResourceIdTable.dimen_name_lower_than_10, redBg)
            }
        }
    }

    /**
     * SPECIAL sizing always uses a white background and the smaller font. 0–9 and 10–99 share one
     * size, and only 100+ gets a different width.
     */
    private fun setSpecialLayoutParams(count: Int?) {
        val whiteBg = if (compact) DrawableIds.shape_rect_down_60dp_solid_white else DrawableIds.shape_rect_down_100dp_solid_white
        if (count == null || count < 0) {
            applyLayoutParams(ResourceIdTable.dimen_font_12, ResourceIdTable.dimen_name_lower_than_6, ResourceIdTable.dimen_name_lower_than_6, whiteBg)
        } else {
            if (count < 10) {
                applyLayoutParams(ResourceIdTable.dimen_font_12, ResourceIdTable.dimen_name_lower_than_100, ResourceIdTable.dimen_name_lower_than_100, whiteBg)
            } else if (count < 100) {
                applyLayoutParams(ResourceIdTable.dimen_font_12, ResourceIdTable.dimen_name_lower_than_100, ResourceIdTable.dimen_name_lower_than_100, whiteBg)
            } else {
                applyLayoutParams(ResourceIdTable.dimen_font_12, ResourceIdTable.dimen_name_lower_than_20, ResourceIdTable.dimen_name_lower_than_100, whiteBg)
            }
        }
    }


    fun clearCount() {
        this.count = null
    }


    fun reset() {
        clearCount()
    }

    fun updateLayoutParams() {
        if (mode == BadgeMode.NORMAL) {
            setNormalLayoutParams(count)
        } else {
            setSpecialLayoutParams(count)
        }
    }

    fun setBadgeMode(badgeMode: BadgeMode) {
        mode = badgeMode
        // The new mode is applied at once to the current count.
        updateLayoutParams()
    }


    /**
     * Every size argument is a dimension resource id resolved to pixels. The text size is set in
     * PX so the resolved value is not scaled again. The cast requires the container's parent to be
     * a LinearLayout. Reassigning layoutParams makes the new size take effect.
     */
    fun applyLayoutParams(fontSize: Int, width: Int, height: Int, @DrawableRes bg: Int) {
        countView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(fontSize).toFloat())
        container?.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.width = this@BadgeView.resources.getDimensionPixelSize(width)
            params.height = this@BadgeView.resources.getDimensionPixelSize(height)
            layoutParams = params
            setBackgroundResource(bg)
        }
    }

    /**
     * Examples: 7 gives "7", 99 gives "99", 100 gives "99+", and -1 or null gives null, which
     * clears the text.
     */
    fun formatCount(count: Int?): String? {
        return when {
            count == null || count < 0 -> null
            count > 99 -> "99+"
            else -> count.toString()
        }
    }

    /**
     * modeFlag must match the integers the XML mode attribute uses.
     */
    enum class BadgeMode(val modeFlag: Int) {
        NORMAL(1),
        SPECIAL(2)
    }
}
