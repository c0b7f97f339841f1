/*
 * Gives a text view touch feedback: it dims the view to 0.7 alpha while a press is down or moving
 * and restores full opacity on release or cancel, leaving the touch handling itself to TextView.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.zendador.max.agfont.proxy.FontTextView

/**
 * Function: 触摸变色
 */
class YzAlphaTextView : FontTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Being clickable makes super.onTouchEvent return true for ACTION_DOWN, so the later MOVE,
        // UP and CANCEL events that restore alpha are delivered here.
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every branch returns the result of super.onTouchEvent; only the alpha value differs.
        return when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 0.7f
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                alpha = 0.7f
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                alpha = 1.0f
                super.onTouchEvent(event)
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }
}
