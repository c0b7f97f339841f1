/*
 * Shows a text with one keyword tinted and, when the text is too wide for the content width, trims
 * it to a window around the keyword with "..." on each cut side. The trimming waits for the first
 * pre-draw callback, because the view's width and padding are set by then. The listener removes
 * itself, sets the trimmed text and returns false, so that frame is skipped and the next one draws
 * the result.
 */
package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewTreeObserver
import com.zendador.max.agfont.proxy.FontAppcompatTextView

class AutoEllipsizeTextView : FontAppcompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun innerSetText(text: CharSequence) {
        super.setText(text)
    }

    /**
     * Empty text, a null or empty keyword, or a keyword absent from the text fall back to plain
     * text with no tint and no listener.
     */
    fun setTextWithKeyword(text: CharSequence, keyword: String?) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword) || keyword == null || text.indexOf(keyword) < 0) {
            innerSetText(text)
            return
        }

        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (viewTreeObserver.isAlive)
                    viewTreeObserver.removeOnPreDrawListener(this)

                val paint = paint
                val idx = text.indexOf(keyword)
                if (idx >= 0) {
                    val spannable = SpannableStringBuilder(text)
                    val keywordLen = keyword.length
                    val span = ForegroundColorSpan(Color.parseColor("#ED6A0C"))
                    spannable.setSpan(span, idx, idx + keywordLen,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val maxWidth = width - paddingLeft - paddingRight

                    // Widen the visible part around the keyword while it still fits
                    var pre = 0
                    var end = idx + keywordLen
                    var fitted: CharSequence? = null
                    // Each pass grows the window by one character on each side until it reaches
                    // the text's start or end. Example: for text "ab key cd" the keyword is at 3,
                    // so the first try is "...key...", the next "... key ...". This goes on until
                    // a try no longer fits or the whole text fits and is set with no dots. Both
                    // bounds stop at the edges, so the loop ends once the full text is reached.
                    do {
                        val part = spannable.subSequence(idx - pre, end)
                        val result =
                                if (pre != idx) TextUtils.concat("...", part)
                                else part
                        val result1 =
                                if (end < text.length) TextUtils.concat(result, "...")
                                else result
                        if (paint.measureText(result1, 0, result1.length) < maxWidth) {
                            fitted = result1
                            if (pre == idx && end == text.length) {
                                innerSetText(result1)
                                return false
                            }

                            if (pre < idx) {
                                ++pre
                            }
                            if (end + 1 <= text.length) {
                                ++end
                            }
                        } else {
                            // Returning false cancels this frame; the last part that fit is set
                            // and shown on the next one.
                            innerSetText(fitted ?: result1)
                            return false
                        }
                    } while (true)

                }

                return true
            }
        })
    }
}
