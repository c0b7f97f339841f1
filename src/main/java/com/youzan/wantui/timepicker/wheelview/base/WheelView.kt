/*
 * Shows a list as a scrollable picker. offset is the scroll distance in pixels from item 0 to the
 * centered row, so item i is centered when offset equals i * itemHeight. Dragging moves offset
 * directly. On release the wheel either flings the OverScroller or snaps; computeScroll copies the
 * scroller's position into offset. When motion ends, snap rounds to the nearest row and settle
 * fixes the selection and fires the callbacks. The settling flag decides what a finished scroller
 * run means: the end of a snap (settle next), or the end of a fling or a scroll started from code
 * (snap next).
 */
package com.youzan.wantui.timepicker.wheelview.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import unnamed.Displayable
import unnamed.TitledItem

/**
 * A vertical wheel of items, five rows high; the middle row is the selected item. Dragging and
 * flinging scroll it, and it always settles on an item. A selection made by the user is reported
 * to [onItemChanged], [onItemSelectedListener] and [onItemSelectedChangeListener]; one set in
 * code is not. Items show as their title (TitledItem), their format (Displayable), integers
 * through [integerNeedFormat], or their toString, followed by [unitStr].
 */
open class WheelView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var items: List<T>? = null

    /** The items; null before any were set. */
    val data: List<T>?
        get() = items

    /** Format for integer items, e.g. "%02d"; null shows them as they are. */
    var integerNeedFormat: String? = null
        set(value) { field = value; invalidate() }

    /** Text put after every item, e.g. a unit. */
    var unitStr: String? = null
        set(value) { field = value; invalidate() }

    /**
     * Renames the generated setter on the JVM, so it does not clash with the explicit
     * setOnItemSelectedListener below, which has the same signature.
     */
    @set:JvmName("setItemSelectedListener")
    var onItemSelectedListener: OnItemSelectedListener<T>? = null

    var onItemSelectedChangeListener: OnItemSelectedChangeListener? = null

    var onWheelChangedListener: OnWheelChangedListener? = null

    /**
     * Index of the settled item, 0 while there are no items; only setData, setSelectedItemPosition
     * and settle change it.
     */
    var selectedItemPosition = 0
        private set

    val selectedItemData: T?
        get() = items?.getOrNull(selectedItemPosition)

    /**
     * Sets the measured height (five rows) and the range of rows drawn around the center.
     */
    private val visibleCount = 5
    private val itemHeight = dp(40f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }
    private val selectedColor = 0xFF323233.toInt()
    private val normalColor = 0xFF969799.toInt()
    private val dividerColor = 0xFFEBEDF0.toInt()

    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFling = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    /**
     * Scroll position in pixels. Touch and fling keep it within 0..(count - 1) * itemHeight.
     */
    private var offset = 0f
    /**
     * Y of the previous touch event; each move scrolls by the difference from it.
     */
    private var lastY = 0f
    /**
     * True from the start of a snap until settle runs.
     */
    private var settling = false

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    fun setOnItemSelectedListener(listener: OnItemSelectedListener<T>?) {
        onItemSelectedListener = listener
    }

    /** Replaces the items; the selection keeps its position, clamped to the new list. */
    open fun setData(data: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        items = data as List<T>?
        val count = data?.size ?: 0
        // For example, a selection of 7 becomes 2 when three items are set, and 0 when the list is
        // empty or null.
        selectedItemPosition = if (count == 0) 0 else selectedItemPosition.coerceIn(0, count - 1)
        // Stops any fling, so computeScroll cannot overwrite the offset placed on the next line.
        scroller.forceFinished(true)
        offset = selectedItemPosition * itemHeight
        requestLayout()
        invalidate()
    }

    /** Selects the item at [position] (clamped to the items); it does not report the change. */
    @JvmOverloads
    fun setSelectedItemPosition(position: Int, isSmoothScroll: Boolean = false, smoothDuration: Int = 0) {
        val count = items?.size ?: 0
        // With no items there is nothing to select, and the call is ignored.
        if (count == 0) return
        val target = position.coerceIn(0, count - 1)
        selectedItemPosition = target
        scroller.forceFinished(true)
        if (isSmoothScroll) {
            // With settling false, the end of this scroll leads to snap. snap finds the wheel
            // already on target and settles, and no report fires because the position equals
            // selectedItemPosition.
            settling = false
            // The distance is target minus current offset. With itemHeight 120 px, moving from
            // item 1 (offset 120) to item 4 scrolls 360 px over the default 250 ms.
            scroller.startScroll(0, offset.toInt(), 0, (target * itemHeight - offset).toInt(),
                if (smoothDuration > 0) smoothDuration else 250)
        } else {
            offset = target * itemHeight
        }
        invalidate()
    }

    fun setSelectedPosition(position: Int, isSmoothScroll: Boolean, smoothDuration: Int) =
        setSelectedItemPosition(position, isSmoothScroll, smoothDuration)

    fun selectItem(position: Int, isSmoothScroll: Boolean, smoothDuration: Int) =
        setSelectedItemPosition(position, isSmoothScroll, smoothDuration)

    /** Called when the user settles the wheel on another item. */
    open fun onItemChanged(item: Any?, position: Int) {
    }

    /** The text shown for an item. */
    open fun formatItem(item: Any?): String {
        val text = when (item) {
            // A null item shows only unitStr. An Int 5 with format "%02d" and unit "h" shows
            // "05h".
            null -> ""
            is TitledItem -> item.title ?: ""
            is Displayable -> item.format() ?: ""
            is Int -> integerNeedFormat?.let { String.format(it, item) } ?: item.toString()
            else -> item.toString()
        }
        return text + (unitStr ?: "")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var textWidth = 0f
        // The width follows the widest formatted item plus 24dp, so every item is formatted and
        // measured on each measure pass.
        items?.forEach { textWidth = maxOf(textWidth, paint.measureText(formatItem(it))) }
        val width = resolveSize((textWidth + dp(24f)).toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize((itemHeight * visibleCount).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val list = items ?: return
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val fm = paint.fontMetrics
        // Moves the baseline by half of ascent plus descent, so each row's glyphs are centered
        // vertically on y.
        val baselineShift = -(fm.ascent + fm.descent) / 2f
        // Only rows within two rows of the center, plus one extra on each side, are drawn. With
        // offset 300 and itemHeight 120: index 2, so rows 0..5. An empty list gives the range
        // 0..-1, and nothing is drawn.
        val first = ((offset / itemHeight).toInt() - visibleCount / 2 - 1).coerceAtLeast(0)
        val last = ((offset / itemHeight).toInt() + visibleCount / 2 + 1).coerceAtMost(list.size - 1)
        for (i in first..last) {
            val y = centerY + i * itemHeight - offset
            // The highlight follows the row closest to the center while dragging, not
            // selectedItemPosition.
            val near = Math.abs(y - centerY) < itemHeight / 2
            paint.color = if (near) selectedColor else normalColor
            canvas.drawText(formatItem(list[i]), centerX, y + baselineShift, paint)
        }
        paint.color = dividerColor
        // 1px divider lines along the top and bottom edges of the middle row.
        canvas.drawRect(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2 + 1, paint)
        canvas.drawRect(0f, centerY + itemHeight / 2 - 1, width.toFloat(), centerY + itemHeight / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = items?.size ?: 0
        // A disabled wheel, or one with no items, falls back to default touch handling.
        if (!isEnabled || count == 0) return super.onTouchEvent(event)
        // A tracker is obtained once per gesture and recycled on up or cancel.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // A touch stops a fling or snap in progress.
                scroller.forceFinished(true)
                lastY = event.y
                onWheelChangedListener?.onScrollStarted(offset.toInt())
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastY
                lastY = event.y
                // The content follows the finger: moving down by 30 px lowers offset by 30,
                // clamped to the list's ends.
                offset = (offset - dy).coerceIn(0f, (count - 1) * itemHeight)
                onWheelChangedListener?.onScrolled(0, -dy.toInt())
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity in pixels per second, capped at the system maximum fling speed.
                tracker.computeCurrentVelocity(1000, maxFling.toFloat())
                val velocity = tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                if (Math.abs(velocity) > minFling) {
                    settling = false
                    // The velocity is negated because a downward swipe lowers offset. The fling is
                    // bounded like a drag, and because settling is false its end leads to snap.
                    scroller.fling(0, offset.toInt(), 0, -velocity.toInt(), 0, 0, 0, ((count - 1) * itemHeight).toInt())
                    invalidate()
                } else {
                    snap()
                }
            }
        }
        return true
    }

    override fun computeScroll() {
        // Runs during drawing, so each invalidate continues the animation. The call that reaches
        // the end still returns true, with isFinished now set.
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            invalidate()
            if (scroller.isFinished) {
                if (settling) settle() else snap()
            }
        } else if (!settling && velocityTracker == null && offset != selectedItemPosition * itemHeight) {
            snap()
        }
    }

    /** Scrolls to the nearest item; [settle] runs when it is there. */
    private fun snap() {
        val count = items?.size ?: return
        if (count == 0) return
        // For example, offset 290 with itemHeight 120 rounds 2.42 to row 2, so dy = 240 - 290 =
        // -50.
        val target = Math.round(offset / itemHeight).coerceIn(0, count - 1)
        val dy = (target * itemHeight - offset).toInt()
        settling = true
        // Already on the row: no scroller run would end, so settle is called directly.
        if (dy == 0) {
            offset = target * itemHeight
            settle()
        } else {
            // A 150 ms run; when it finishes, computeScroll sees settling and calls settle.
            scroller.startScroll(0, offset.toInt(), 0, dy, 150)
            invalidate()
        }
    }

    private fun settle() {
        // Cleared first, so the next finished scroller run leads to snap again.
        settling = false
        val list = items ?: return
        if (list.isEmpty()) return
        // Rounded again because the snap scrolled by an int distance, then forced exactly onto the
        // row.
        val position = Math.round(offset / itemHeight).coerceIn(0, list.size - 1)
        offset = position * itemHeight
        onWheelChangedListener?.onScrollIdle(position)
        // Both wheel callbacks fire on every settle, even when the item did not change.
        onWheelChangedListener?.onScrollFinished(position)
        // A change is reported to onItemChanged, then the selected listener, then the change
        // listener, in that order.
        if (position != selectedItemPosition) {
            selectedItemPosition = position
            val item = list[position]
            onItemChanged(item, position)
            onItemSelectedListener?.onItemSelected(this, item, position)
            onItemSelectedChangeListener?.onItemSelectedChange()
        }
        invalidate()
    }

    /** Told the item the user settled on. */
    interface OnItemSelectedListener<T> {
        fun onItemSelected(wheelView: WheelView<T>, data: T, position: Int)
    }

    /** Told that the user settled on another item, without which. */
    interface OnItemSelectedChangeListener {
        fun onItemSelectedChange()
    }

    /** Told about the wheel's scrolling. */
    interface OnWheelChangedListener {
        /**
         * Receives offset in whole pixels at the moment of touch down.
         */
        fun onScrollStarted(offset: Int)

        /**
         * dx is always 0; dy is the finger movement negated, before clamping.
         */
        fun onScrolled(dx: Int, dy: Int)

        fun onScrollIdle(position: Int)

        fun onScrollFinished(position: Int)
    }
}
