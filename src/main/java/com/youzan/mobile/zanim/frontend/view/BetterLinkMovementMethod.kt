package com.youzan.mobile.zanim.frontend.view

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that hands URL taps to a listener first (which may consume them) instead of
 * always opening the URL.
 */
class BetterLinkMovementMethod private constructor() : LinkMovementMethod() {

    interface OnLinkClickListener {
        /**
         * Returns true when the click is handled; otherwise the URL is opened as usual.
         */
        fun onClick(textView: TextView, url: String): Boolean
    }

    private var onLinkClickListener: OnLinkClickListener? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener?): BetterLinkMovementMethod {
        onLinkClickListener = listener
        return this
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
                ?: return super.onTouchEvent(widget, buffer, event)
        if (span is URLSpan && onLinkClickListener?.onClick(widget, span.url) == true) return true
        span.onClick(widget)
        return true
    }

    companion object {
        private val INSTANCE = BetterLinkMovementMethod()

        @JvmStatic
        fun getInstance(): BetterLinkMovementMethod = INSTANCE

        /**
         * Turns the text's matches of a Linkify mask into links and installs a new instance.
         */
        @JvmStatic
        fun linkify(linkifyMask: Int, textView: TextView): BetterLinkMovementMethod {
            val method = BetterLinkMovementMethod()
            Linkify.addLinks(textView, linkifyMask)
            textView.movementMethod = method
            return method
        }

        /**
         * Installs a new instance on a text whose links come from HTML (its URLSpans), keeping them.
         */
        @JvmStatic
        fun linkifyHtml(textView: TextView): BetterLinkMovementMethod {
            val method = BetterLinkMovementMethod()
            val text = textView.text
            if (text is Spanned && text !is Spannable) {
                textView.setText(text, TextView.BufferType.SPANNABLE)
            }
            textView.movementMethod = method
            return method
        }
    }
}
