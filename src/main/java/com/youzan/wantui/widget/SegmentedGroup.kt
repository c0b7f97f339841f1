/*
 * Turns a RadioGroup into a segmented control whose children are styled as joined buttons.
 * Attributes read at construction set the overlap, corner radius and colors, and the radius is
 * fixed into a CornerHelper at that point. After inflation, or after setTab builds RadioButtons
 * from titles, applyOverlap walks the children. It gives each one a state-based text color and a
 * background whose rounded corners depend on its position, and pulls all but the last onto its
 * neighbour with a negative margin. Check changes go through one internal listener that tracks
 * them and then forwards them to the listener set by callers.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper

import unnamed.Drawables
import unnamed.Layouts
import unnamed.Styleables
import unnamed.Styles

class SegmentedGroup constructor(
    context: Context,
    attrs: AttributeSet
) : RadioGroup(context, attrs) {

    var textColor = Color.WHITE
    @ColorInt
    private var tintColor = Color.BLUE
    @Dimension
    var overlap = 0

    @Dimension
    var cornerRadius: Float? = 0f
    /**
     * Updated by the internal check listener in init, so it holds the id passed with the last
     * check change, or 0 before any change.
     */
    var checkedId = 0
    val tabs = mutableListOf<String>()

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    private var corners: CornerHelper? = null

    init {
        this.orientation = HORIZONTAL

        // Values come from the XML attributes and fall back to the Widget_WantUi_SegmentedGroup
        // style; the typed array is recycled in finally even if a read throws.
        val a = context.theme.obtainStyledAttributes(attrs,
                Styleables.WantuiSegmentedGroup, 0, Styles.Widget_WantUi_SegmentedGroup)
        try {
            // getDimension gives pixels as a float and toInt truncates, so 2.7 px becomes 2.
            overlap = a.getDimension(Styleables.WantuiSegmentedGroup_wantui_overlap, 0f).toInt()
            cornerRadius = a.getDimension(Styleables.WantuiSegmentedGroup_wantui_sg_cornerRadius, 0f)
            a.getColor(Styleables.WantuiSegmentedGroup_wantui_sg_unchecked_tint_color,
                Color.TRANSPARENT)
            textColor = a.getColor(Styleables.WantuiSegmentedGroup_wantui_sg_text_color,
                Color.TRANSPARENT)
            tintColor = a.getColor(Styleables.WantuiSegmentedGroup_wantui_sg_checked_tint_color,
                Color.TRANSPARENT)
            a.getColor(Styleables.WantuiSegmentedGroup_wantui_sg_checked_text_color,
                Color.TRANSPARENT)
        } finally {
            a.recycle()
        }
        // The helper copies the radius now, so a later change to cornerRadius does not reach the
        // corner arrays.
        corners = CornerHelper(cornerRadius!!)

        // Registered on super so the base group calls this lambda itself; the override below only
        // stores the caller's listener and leaves this one in place.
        super.setOnCheckedChangeListener { group, checkedId ->
            AutoTrackHelper.trackRadioGroup(group, checkedId)
            this.checkedId = this.checkedId
            this.checkedId = checkedId
            onCheckedChangeListener?.onCheckedChanged(group, checkedId)
        }
    }

    /**
     * Children declared in XML exist only from here on, so styling and margins are applied now.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        applyOverlap()
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    private fun applyOverlap() {
        val count = super.getChildCount()
        for (i in 0 until count) {
            val child = getChildAt(i)

            // corner and background
            styleButton(child)
            // corner and background end

            // margin
            if (i == count - 1) break
            // The break above skips the last child so the control does not stick out past its end.
            // Fresh params copy only width, height and weight, so calling this again from
            // setTintColor or setTab sets the margin anew rather than adding to it. With overlap
            // 2, each earlier child gets a margin of -2 on its right or bottom edge.
            val lp = child.layoutParams as LayoutParams
            val lp2 = LayoutParams(lp.width, lp.height, lp.weight)
            if (orientation == HORIZONTAL) {
                lp2.setMargins(0, 0, -overlap, 0)
            } else {
                lp2.setMargins(0, 0, 0, -overlap)
            }
            child.layoutParams = lp2
            // margin end
        }
    }

    /**
     * Children must be Buttons and both shape resources must be GradientDrawables, or the casts
     * throw ClassCastException.
     */
    private fun styleButton(view: View) = with(corners!!) {
        val checked = selectedDrawableRes
        val unChecked = normalDrawableRes
        // Both state lists match in order and take the first hit. A button that is not checked
        // gets tintColor text and the default background, even while pressed. A checked button
        // gets textColor and the highlighted background.
        val colors = arrayOf(intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_checked))
        val colorStateList = ColorStateList(colors, intArrayOf(tintColor, textColor, textColor))
        (view as Button).setTextColor(colorStateList)

        // mutate gives each button its own drawable state, so setting corner radii here does not
        // change other drawables loaded from the same resource.
        val highlightBackground = resources.getDrawable(checked).mutate() as GradientDrawable
        val defaultBackground = resources.getDrawable(unChecked).mutate() as GradientDrawable
        // The same array object is set on both backgrounds; updateRadii decides which preset it
        // is.
        val radii = getRadii(view)
        highlightBackground.cornerRadii = radii
        defaultBackground.cornerRadii = radii
        val stateListDrawable = StateListDrawable()
        //预设按钮状态背景State
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_checked), defaultBackground)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), highlightBackground)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), highlightBackground)

        // setBackground exists only from API 16, so older versions use the older setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.background = stateListDrawable
        } else {
            view.setBackgroundDrawable(stateListDrawable)
        }
    }

    fun setTab(vararg titles: String) {
        // An empty call leaves the current tabs as they are.
        if (titles.isEmpty()) {
            return
        }
        removeAllViews()
        // The removed tabs' checked id stays in the group; left there, checking the new id 1
        // below would return early.
        clearCheck()
        val count = titles.size
        tabs.clear()
        for (i in 0 until count) {
            val tab: RadioButton = LayoutInflater
                .from(context)
                .inflate(Layouts.wantui_segmented_tab, this, false)
                    as RadioButton
            // Ids run from 1 to n in title order, so a listener can map an id back to its title
            // index as id minus 1; the first tab starts checked.
            tab.id = i + 1
            tab.text = titles[i]
            addView(tab)
            if (i == 0) {
                check(tab.id)
            }
        }
        // Tabs inflated here get their styling and margins now, because onFinishInflate has
        // already run.
        applyOverlap()
    }

    /**
     * Maps a child's position to one of the preset corner-radius arrays. The arrays follow
     * GradientDrawable.cornerRadii order: an x and y pair per corner, clockwise from top left.
     */
    inner class CornerHelper(
        @Dimension private val radius: Float
    ) {

        /**
         * This is still 0 when the arrays below are built, so every corner given pendingRadius is
         * square.
         */
        @Dimension private var pendingRadius: Float = 0f

        val selectedDrawableRes: Int = Drawables.shape_sg_button_checked_bg
        val normalDrawableRes: Int = Drawables.shape_sg_button_default_bg

        /**
         * Both start at -1, so the first updateRadii call always picks an array.
         */
        private var lastCount: Int = -1
        private var lastIndex: Int = -1

        private val radiiLeft = floatArrayOf(radius, radius, // top left
            pendingRadius, pendingRadius, // top right
            pendingRadius, pendingRadius, // bottom right
            radius, radius                  // bottom left
        )
        private val radiiRight = floatArrayOf(pendingRadius, pendingRadius,
            radius, radius,
            radius, radius,
            pendingRadius, pendingRadius)

        private val radiiNone = floatArrayOf(pendingRadius, pendingRadius,
            pendingRadius, pendingRadius,
            pendingRadius, pendingRadius,
            pendingRadius, pendingRadius)
        private val radiiSingle = floatArrayOf(radius, radius,
            radius, radius,
            radius, radius,
            radius, radius)
        private val radiiTop = floatArrayOf(radius, radius,       // top left
            radius, radius,       // top right
            pendingRadius, pendingRadius,    // bottom right
            pendingRadius, pendingRadius)          // bottom left
        private val radiiBottom = floatArrayOf(pendingRadius, pendingRadius,
            pendingRadius, pendingRadius,
            radius, radius,
            radius, radius)

        private var currentRadii: FloatArray? = null

        fun indexOf(view: View): Int {
            return indexOfChild(view)
        }

        fun getRadii(view: View): FloatArray? {
            val count = count
            val index = indexOf(view)
            updateRadii(count, index)
            return currentRadii
        }

        val count: Int
            get() = childCount

        fun updateRadii(count: Int, index: Int) {
            // Skips the choice when count and index match the previous call; currentRadii then
            // still holds the array from that call.
            if (lastCount == count && lastIndex == index) return
            lastCount = count
            lastIndex = index

            // With three horizontal children, index 0 gets radiiLeft, index 1 gets radiiNone and
            // index 2 gets radiiRight; a lone child is rounded on all four corners.
            if (count == 1) {
                currentRadii = radiiSingle
            } else if (index == 0) {
                currentRadii = if (orientation == HORIZONTAL) radiiLeft else radiiTop
            } else if (index == count - 1) {
                currentRadii = if (orientation == HORIZONTAL) radiiRight else radiiBottom
            } else {
                currentRadii = radiiNone
            }
        }
    }

    /**
     * Restyles every child with the new color, which styleButton uses for the text of unchecked
     * buttons.
     */
    fun setTintColor(@ColorInt tintColor: Int) {
        this.tintColor = tintColor
        applyOverlap()
    }
}
