/*
 * Rewrites a text view's content so a highlight string is on screen and tinted, with an optional
 * keyword shown in front as "#keyword# ". setTextWithKeyword first sets the raw text so a layout
 * exists, stores both strings in fields and adds a pre-draw listener. On the next frame the
 * listener finds the highlight's line in that layout and builds shortened text through the
 * ellipsize helpers. It then passes that text to stylify, which adds color spans for the highlight
 * in the keyword tag and in the body.
 */
package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewTreeObserver
import com.zendador.max.agfont.proxy.FontAppcompatTextView
import com.youzan.mobile.zanim.R

class AutoEllipsizeTextView2 : FontAppcompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            :super(context, attrs, defStyleAttr)

    private var keyword: String? = null

    private var highlight: String? = null

    fun setTextWithKeyword(text: CharSequence, keyword: String?, highlight: String?) {
        setText(text)
        this.keyword = keyword
        this.highlight = highlight
        viewTreeObserver.addOnPreDrawListener(EllipsizeOnPreDraw())
    }

    private fun calculateEllipsize(text: CharSequence, where: TextUtils.TruncateAt): CharSequence {
        return TextUtils.ellipsize(text, paint, layout.width.toFloat(), where)
    }

    /**
     * The width left for the text is the layout width less the tag's width. Example: with a 300 px
     * layout and an 80 px tag, the text is cut to 220 px; with a 350 px tag only its 50 px
     * overflow is subtracted, leaving 250 px.
     */
    private fun calculateKeywordEllipsize(text: CharSequence, where: TextUtils.TruncateAt): CharSequence {
        var keywordWidth = 0f
        val maxWidth = layout.width
        val textPaint = paint

        if (keyword != null) {
            keywordWidth = textPaint.measureText("#" + keyword!! + "# ").toFloat()
        }

        if (keywordWidth > maxWidth) {
            keywordWidth -= maxWidth.toFloat()
        }

        return TextUtils.ellipsize(text, paint, maxWidth - keywordWidth, where)
    }

    // Widens the part around [start, end) and returns the last variant that still fits
    private fun calculateSidesEllipsize(text: CharSequence, start: Int, end: Int): CharSequence {
        val ellipsis = String(charArrayOf(0x2026.toChar()))

        val textPaint = paint
        val keywordWidth = if (keyword != null) textPaint.measureText("#" + keyword!! + "# ") else 0f
        val availableWidth = width - keywordWidth

        val len = text.length
        var pre = 0
        var suf = end

        // This bare highlight, with no ellipses, is returned when even the first try around it is
        // too wide. The available width is the view's full width less the tag, with padding not
        // subtracted.
        var result = text.subSequence(start, end)

        do {
            var part = text.subSequence(start - pre, suf)
            if (pre != start) {
                part = TextUtils.concat(ellipsis, part)
            }
            if (suf < len) {
                part = TextUtils.concat(part, ellipsis)
            }

            if (paint.measureText(part, 0, part.length) < availableWidth) {
                if ((pre == start && suf == text.length)) {
                    result = part
                    break
                }

                if (pre < start) {
                    ++pre
                }
                if (suf + 1 <= text.length) {
                    ++suf
                }
                result = part
            } else {
                break
            }
        } while (true)

        return result
    }

    inner class EllipsizeOnPreDraw : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removed first, so the setText calls below, which lay the view out again, do not run
            // this listener on the rewritten text.
            viewTreeObserver.removeOnPreDrawListener(this)
            val highlight = highlight
            if (highlight != null) {
                val layout = layout
                val text = text
                val lines = layout.lineCount

                val idx = text.indexOf(highlight)
                // A highlight absent from the body still gets the tag prepended, and returning
                // true lets the current frame draw.
                if (idx < 0) {
                    val sb1 = StringBuilder("")
                    if (!TextUtils.isEmpty(keyword)) {
                        sb1.append("#" + keyword!! + "# ")
                    }
                    sb1.append(text)
                    setText(stylify(sb1))
                    return true
                }

                val line = layout.getLineForOffset(idx)
                val s = layout.getLineStart(line)
                val e = layout.getLineEnd(line)


                if (line != 0 && lines != 1 && this@AutoEllipsizeTextView2.maxLines != 1) {
                    val l = Math.min(this@AutoEllipsizeTextView2.maxLines - 1, line - 1)
                    val sb = StringBuilder("")
                    if (!TextUtils.isEmpty(keyword)) {
                        sb.append("#" + keyword!! + "# ")
                    }
                    for (i in l downTo 1) {
                        val n = line - i
                        val s1 = layout.getLineStart(n)
                        val e1 = layout.getLineEnd(n)
                        val sub = text.substring(s1, e1)
                        sb.append(if (i == l) calculateKeywordEllipsize(sub, TextUtils.TruncateAt.START) else sub)
                    }

                    val remain = text.substring(s, text.length)
                    sb.append(remain)
                    setText(stylify(sb))
                } else if (lines > 1 && this@AutoEllipsizeTextView2.maxLines > 1) {
                    // Reached only with the highlight on the first line of a multi-line view,
                    // since the branch above takes every other multi-line case; the tag is added
                    // and the text kept whole.
                    val sb1 = StringBuilder("")
                    if (!TextUtils.isEmpty(keyword)) {
                        sb1.append("#" + keyword!! + "# ")
                    }
                    sb1.append(text)
                    setText(stylify(sb1))
                } else {
                    // With a single line or maxLines 1, a window widened around the highlight is
                    // shown.
                    val center = calculateSidesEllipsize(text, idx, idx + highlight!!.length)

                    val sb1 = StringBuilder("")
                    if (!TextUtils.isEmpty(keyword)) {
                        sb1.append("#" + keyword!! + "# ")
                    }
                    sb1.append(center)
                    setText(stylify(sb1))
                }

                // Returning false skips this frame, so the text set above is drawn on the next
                // one.
                return false
            }

            return true
        }
    }

    private fun stylify(text: CharSequence): CharSequence {
        if (TextUtils.isEmpty(highlight) || highlight == null) {
            return text
        }

        // Offset for the body search; it moves past the tag only when the highlight is found
        // inside the keyword.
        var start = 0

        val sb2 = SpannableStringBuilder(text)
        if (!TextUtils.isEmpty(keyword) && keyword != null) {
            // Example: with keyword "abc" and highlight "b", index is 1, so the span covers 2 to
            // 3, shifted past the leading "#". start becomes 5, the length of "#abc#", so the body
            // search skips the tag.
            val index = TextUtils.indexOf(keyword, highlight!!)
            if (index >= 0) {
                var keywordSpan = ForegroundColorSpan(context.resources.getColor(R.color.zanim_quick_reply_keyword_color))
                sb2.setSpan(keywordSpan, index + 1, index + highlight!!.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = keyword!!.length + 2
            }
        }

        // Only the first match at or after start is tinted.
        val idx = TextUtils.indexOf(text, highlight, start)
        if (idx >= 0) {
            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.zanim_quick_reply_keyword_color))
            sb2.setSpan(colorSpan, idx, idx + highlight!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return sb2
    }
}
