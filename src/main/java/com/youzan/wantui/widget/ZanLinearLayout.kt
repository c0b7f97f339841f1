package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * Same press dimming as ZanAlphaLinearLayout, but not made clickable, so it only dims if
 * clickability is set elsewhere.
 */
class ZanLinearLayout : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Unless the view is clickable it may not get further events after ACTION_DOWN, so the
        // dimming is undone when the event is not handled.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 0.7f
            }
            MotionEvent.ACTION_MOVE -> {
                alpha = 0.7f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                alpha = 1f
            }
        }
        val handled = super.onTouchEvent(event)
        if (!handled) alpha = 1f
        return handled
    }
}
