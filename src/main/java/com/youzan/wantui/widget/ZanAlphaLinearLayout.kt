/*
 * LinearLayout that dims to 70% alpha while a touch is down or moving and restores full alpha when
 * the touch ends.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class ZanAlphaLinearLayout : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the later MOVE, UP and
        // CANCEL events arrive and can undo the dimming.
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Both ACTION_UP and ACTION_CANCEL restore the alpha to 1.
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
        return super.onTouchEvent(event)
    }

}
