/*
 * An EditText that lets an outside listener take key events before the input method sees them, and
 * that can stop reacting to touches. Key events the listener does not take get the normal pre-IME
 * dispatch.
 */
package com.youzan.wantui.widget.input

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class KeyEventInterceptorEditText : AppCompatEditText {

    interface KeyEventListener {
        fun onKeyEvent(event: KeyEvent, view: TextView): Boolean
    }

    var dispatchKeyEventListener: KeyEventListener? = null
    var editable: Boolean = true

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context, attributeSet, defStyle
    )

    /**
     * A null listener and a false result are treated the same: both fall through to the default
     * handling.
     */
    override fun dispatchKeyEventPreIme(event: KeyEvent) : Boolean = when (dispatchKeyEventListener?.onKeyEvent(event, this)) {
        true -> true
        else -> super.dispatchKeyEventPreIme(event)
    }

    /**
     * With editable false, touches are reported as unhandled. Only touch is affected, since key
     * dispatch is not overridden.
     */
    override fun dispatchTouchEvent(event: MotionEvent) =
        if (editable) super.dispatchTouchEvent(event) else false
}
