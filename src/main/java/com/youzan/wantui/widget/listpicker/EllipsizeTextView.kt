/*
 * Reports, through a listener, how many characters the layout replaced with an ellipsis on the
 * text's last line. A global-layout listener is registered at construction and again on attach,
 * and removed on detach, so the check runs after each layout pass. suspendEllipsisCheck turns the
 * check off until setupLayoutListener clears the flag. A listener that rewrites the text can
 * therefore stop the relayout it causes from reporting again.
 */
package com.youzan.wantui.widget.listpicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

import com.zendador.max.agfont.proxy.FontTextView

@SuppressLint("AppCompatCustomView")
class EllipsizeTextView : FontTextView {

    interface OnEllipsisListener {
        fun onEllipsis(count: Int)
    }

    /**
     * While true, checkEllipsis does nothing; only setupLayoutListener sets it back to false.
     */
    var ellipsisSuspended = false
    var onEllipsisListener: OnEllipsisListener? = null

    /**
     * Kept as one instance in a field so it can be removed before being added, which avoids
     * registering it twice on the same observer.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            this@EllipsizeTextView.runEllipsisCheck()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupLayoutListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttrs: Int) : super(context, attrs, defStyleAttrs) {
        setupLayoutListener()
    }

    fun checkEllipsis() {
        // The listener hears only positive counts, e.g. a count of 5 means five trailing
        // characters of the last line were replaced by the ellipsis.
        if (!ellipsisSuspended) {
            onEllipsisListener?.apply {
                // Inside apply, layout and lineCount resolve to this view's members, because the
                // listener interface declares neither.
                val layout = layout
                val lines = lineCount
                if (lines > 0) {
                    // only the last line can carry the ellipsis
                    val ellipsisCount = layout.getEllipsisCount(lines - 1)
                    if (ellipsisCount > 0) {
                        onEllipsis(ellipsisCount)
                    }
                }
            }
        }
    }

    fun suspendEllipsisCheck() {
        ellipsisSuspended = true
    }

    fun setupLayoutListener() {
        // Calling this again also re-enables a suspended check.
        ellipsisSuspended = false
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered again here because onDetachedFromWindow removes it, so checks resume after
        // re-attachment.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    private fun runEllipsisCheck() {
        checkEllipsis()
    }
}
