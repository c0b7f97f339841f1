/*
 * Lets the user drag this layout sideways within its parent. A touch down records the start point
 * and the rightmost offset, each move sets translationX clamped between zero and that offset, and
 * up or cancel ends the drag. The DragListener hears each stage. forbidSliding makes touches be
 * consumed without moving until resumeSliding.
 */
package com.youzan.mobile.account.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi

class DraggableRelativeLayout : RelativeLayout {
  private var startMoveX: Float = 0.toFloat()
  private var viewWidth = -1f
  private var xMax = -1f
  private var canSlide = true
  private var dragListener: SlideSquareFragment.DragListener? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr)

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int,
      defStyleRes: Int
  ) : super(context, attrs, defStyleAttr, defStyleRes)

  fun forbidSliding() {
    canSlide = false
  }

  fun resumeSliding() {
    canSlide = true
  }

  fun setOnDragListener(listener: SlideSquareFragment.DragListener?) {
    dragListener = listener
  }

  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    if (ev == null) {
      return super.onTouchEvent(ev)
    }
    if (!canSlide) {
      return true
    }
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        startMoveX = ev.x
        viewWidth = width.toFloat()
        // The limit is the parent's width minus this view's width, so a 300-wide view in a
        // 1000-wide parent slides at most 700 pixels.
        xMax = (parent as ViewGroup).width.toFloat() - width
        dragListener?.startDrag()
        return true
      }

      MotionEvent.ACTION_MOVE -> {
        val isSlideRight = ev.x > startMoveX
        if (x < 0 && !isSlideRight || x > xMax && isSlideRight) {
          return true
        }
        // Since x is left plus translationX, this adds the finger's travel since down to the
        // current translation: x 150, left 100, travel 30 gives 80.
        var i = (x + (ev.x - startMoveX) - left)
        i = when {
          i < 0 -> 0f
          i in 0f..xMax -> i
          else -> xMax
        }
        translationX = i
        dragListener?.drag(translationX)
        return true
      }
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        dragListener?.endDrag()
        return super.onTouchEvent(ev)
      }

    }

    return super.onTouchEvent(ev)
  }
}
