/*
 * A SwitchCompat that can send its touches to another listener while disabled, so a locked switch
 * can still react to taps.
 */
package com.youzan.wantui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch. While disabled, touches go to the listener set with
 * [setOnClickListenerWhenDisabled] (e.g. to explain why the switch is locked).
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle) :
    SwitchCompat(context, attrs, defStyleAttr) {

    private var disabledTouchListener: View.OnTouchListener? = null

    fun setOnClickListenerWhenDisabled(listener: View.OnTouchListener?) {
        disabledTouchListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val listener = disabledTouchListener
        // A disabled switch with a listener hands it every raw touch event (down, move and up, not
        // clicks), and the listener's return value becomes the dispatch result. Without a
        // listener, or once enabled, normal handling applies.
        if (!isEnabled && listener != null) {
            return listener.onTouch(this, event)
        }
        return super.dispatchTouchEvent(event)
    }
}
