/*
 * Appends text to a SpannableStringBuilder and remembers where the current piece starts. The style
 * setters only store a pending colour, click span and flag. applyLast turns these into spans over
 * that piece when the next append or create call arrives, so the order is: append, then that
 * piece's setters, then the next append. create installs LinkMovementMethod only if some piece got
 * a click span, since a ClickableSpan needs it to receive taps.
 */
package com.zendador.mobile.logincore.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Builds a TextView's text piece by piece: each append starts a piece, and the setters that follow
 * style that piece. create() puts the text on the view (clickable pieces get link movement).
 */
class SpanUtils private constructor(private val textView: TextView) {
    private val builder = SpannableStringBuilder()
    /**
     * The offset in builder where the current piece begins.
     */
    private var start = 0
    private var flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    /**
     * Styles pending for the current piece; null means none.
     */
    private var color: Int? = null
    private var clickSpan: ClickableSpan? = null

    fun append(text: CharSequence): SpanUtils {
        // Closes the previous piece first, so setters called before this append style the earlier
        // text.
        applyLast()
        start = builder.length
        builder.append(text)
        return this
    }

    /**
     * The Spanned flag of the current piece's spans; a value that is no valid start/end pair (e.g.
     * a paragraph flag) falls back to SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    fun setFlag(flag: Int): SpanUtils {
        // Example: SPAN_INCLUSIVE_INCLUSIVE (0x12) splits into start 1 and end 2 and is kept.
        val startFlag = (flag and 0xF0) shr 4
        val endFlag = flag and 0x0F
        this.flag = if (startFlag in 1..2 && endFlag in 1..2) flag else Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        return this
    }

    fun setColor(color: Int): SpanUtils {
        this.color = color
        return this
    }

    fun setClickSpan(span: ClickableSpan): SpanUtils {
        clickSpan = span
        return this
    }

    fun create(): SpannableStringBuilder {
        applyLast()
        // hasClick covers every piece, so one clickable piece anywhere enables link movement for
        // the whole view.
        if (hasClick) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.text = builder
        return builder
    }

    /**
     * Set once any piece gets a click span and never reset, so a repeated create keeps link
     * movement.
     */
    private var hasClick = false

    private fun applyLast() {
        val end = builder.length
        // A setter called before any text, or after an empty append, has no range; the reset below
        // drops it.
        if (end > start) {
            color?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flag) }
            clickSpan?.let {
                builder.setSpan(it, start, end, flag)
                hasClick = true
            }
        }
        // Clearing the pending styles keeps them from carrying over to the next piece.
        color = null
        clickSpan = null
        flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
