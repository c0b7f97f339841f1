/*
 * A RelativeLayout that follows the finger sideways by setting its own `translationX`. The value
 * is clamped between zero and the width its parent has left beyond it. It reports the start, each
 * move and the end of a drag to a DragListener. While dragging is disabled, touches are consumed
 * without moving the view. The parent must be a ViewGroup, because ACTION_DOWN casts it to read
 * its width.
 */
package com.zendador.mobile.login.widget.slide

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zendador.mobile.login.widget.slide.GLSlideSquareFragment.DragListener

/**
 * @description: 滑块
 */
class GLDraggableRelativeLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr) {
    private var dragListener: DragListener? = null

    /** 开始拖拽坐标 */
    private var startX = 0f

    /** 最大可拖拽距离 */
    private var maxTranslationX = -1f

    /** 是否能拖拽 */
    private var draggable = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defStyleAttr = 0)

    fun setOnDragListener(dragListener: DragListener) {
        this.dragListener = dragListener
    }

    fun disableDrag() {
        draggable = false
    }

    fun enableDrag() {
        draggable = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }

        if (!draggable) {
            // Returning true here also stops the touch from reaching super or the parent.
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x

                // The furthest the view may travel. For example, a 300px parent and a 60px view
                // give 240.
                maxTranslationX = ((parent as ViewGroup).width - width).toFloat()

                if (dragListener != null) {
                    dragListener!!.startDrag()
                }

                // 事件被自己消费
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val moveRight = event.x > startX
                // 已经位于最左侧
                if (x < 0 && !moveRight) {
                    return true
                }

                // 位于滑动块允许达到的最右侧
                if (x > maxTranslationX && moveRight) {
                    return true
                }

                // Here `x - left` is the current `translationX`. Because `event.x` is measured in
                // the view's own moving coordinates, `startX` keeps the grab point. For example,
                // with translation 50, a grab at 20 and a finger now at 35, the offset is 65.
                var offset = x + (event.x - startX) - left

                // Clamps the offset to [0, maxTranslationX]. With a max of 240, an offset of -5
                // becomes 0 and 260 becomes 240.
                if (offset < 0) {
                    offset = 0f
                } else if (offset in 0.0f..maxTranslationX) {
                    // do nothing
                } else {
                    offset = maxTranslationX
                }

                translationX = offset

                if (dragListener != null) {
                    dragListener!!.drag(translationX)
                }

                return true
            }
            // The end is reported, and then the event falls through to super, whose result is
            // returned.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragListener != null) {
                    dragListener!!.endDrag()
                }
            }
        }

        return super.onTouchEvent(event)
    }
}
