/*
 * Collapses long text to maxlinesCount lines with a tappable "更多" link and, when collapsible is
 * set, appends a "收起" link once expanded. Callers set text through textContent, which also writes
 * it to text. onMeasure then lays textContent out with a StaticLayout at the padded width,
 * rewrites text as plain or spanned, and sizes the view to the lines shown. The two link spans
 * only flip the private expanded flag and call requestLayout, so every state change runs through
 * onMeasure again. Nothing beyond normal TextView measuring happens until expandable is true.
 */
package com.youzan.wantui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import com.zendador.max.agfont.proxy.FontAppcompatTextView
import unnamed.ResourceIds5

class YZWidgetExpandTextView : FontAppcompatTextView {

    /**
     * Line limit for the collapsed state and the XML fallback; it must be at least 1 when
     * truncation runs, because the code reads line maxlinesCount - 1.
     */
    var maxlinesCount = 3
    var collapsible = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // LinkMovementMethod is what makes the ClickableSpan links set in onMeasure respond to
        // taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, ResourceIds5.ExpandTextViewStyleable).apply {
                // The attribute values read here set collapsible and maxlinesCount, which default
                // to false and 3 when absent.
                collapsible = getBoolean(ResourceIds5.collapsibleAttr, false)
                maxlinesCount = getInt(ResourceIds5.maxLinesAttr, 3)
                recycle()
            }
        }
    }

    /**
     * Kept apart from text because onMeasure replaces text with a truncated or suffixed copy,
     * while truncation always starts again from this original.
     */
    var textContent: CharSequence? = ""
        set(value) {
            field = value
            text = value
        }

    /**
     * Changed only by the link spans; false shows the truncated form, true the full text.
     */
    private var expanded = false

    /**
     * Gate for all the truncation work; when false onMeasure keeps the plain TextView measurement.
     */
    var expandable = false

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!expandable) {
            return
        }
        // This keeps the dimensions already measured and returns, so no StaticLayout is built
        // below for null or empty text.
        if (textContent.isNullOrEmpty()) {
            setMeasuredDimension(measuredWidth, measuredHeight)
            return
        }
        // The layout uses the content width (measured width minus horizontal padding) so its line
        // breaks match what the view can show; it is rebuilt on every measure pass.
        val staticLayout = StaticLayout(
            textContent,
            paint,
            measuredWidth - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_CENTER,
            1f,
            0f,
            true
        )
        val totalLines = staticLayout.lineCount
        when {
            totalLines <= maxlinesCount -> {
                text = textContent
            }
            !expanded -> {
                // Width of the ellipsis plus label that must fit in place of the tail of the last
                // visible line.
                val extraTextLength = paint.measureText("...  更多")
                val lineStart = staticLayout.getLineStart(maxlinesCount - 1)
                val lineEnd = staticLayout.getLineEnd(maxlinesCount - 1)
                val lastLineText = textContent!!.subSequence(lineStart, lineEnd).toString()
                // 从行尾向前找到足够放下"...  更多"的截断位置
                var lastCharsLength = 0
                // Walks suffixes of the last line from its end until one is at least as wide as
                // the label, and cuts the line at that suffix's start. Example: if the label
                // measures 60px and the last three characters first reach 60px together, the line
                // keeps all but those three. If no suffix is wide enough, lastCharsLength stays 0
                // and the whole last line is replaced.
                for (i in (lastLineText.length - 1) downTo 0) {
                    val x = lastLineText.substring(i, lastLineText.length)
                    val xLength = paint.measureText(x)
                    if (xLength >= extraTextLength) {
                        lastCharsLength = i
                        break
                    }
                }
                // Every earlier line is kept unchanged, followed by the trimmed last line, the
                // ellipsis and the label.
                val newText = StringBuilder()
                    .append(textContent!!.subSequence(0, lineStart).toString())
                    .append(lastLineText.substring(0, lastCharsLength))
                    .append("...  ")
                    .append("更多")
                    .toString()

                val spannableString = SpannableString(newText)
                // The span covers only the last two characters, the "更多" label; tapping it sets
                // expanded and remeasures, which takes the else branch below.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint?) {
                        super.updateDrawState(ds)
                        ds?.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        expanded = true
                        requestLayout()
                    }
                }, newText.length - 2, newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = spannableString
            }
            else -> {
                // Without collapsible, the full text is shown with no link, so a tap cannot return
                // the view to the truncated form.
                text = textContent
                if (collapsible) {
                    val newText = textContent?.toString() + "收起"
                    val spannableString = SpannableString(newText)
                    // This span covers only the two appended "收起" characters; tapping it clears
                    // expanded and remeasures into the truncated branch.
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint?) {
                            super.updateDrawState(ds)
                            ds?.isUnderlineText = false
                        }

                        override fun onClick(widget: View) {
                            expanded = false
                            requestLayout()
                        }
                    }, newText.length - 2, newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = spannableString
                }
            }
        }
        // Height counts only the lines actually shown: maxlinesCount while truncated, otherwise
        // every line of the layout. The layout was built from textContent, so the "收起" suffix is
        // not part of this count.
        val mLineCount = if (totalLines > maxlinesCount && !expanded) {
            maxlinesCount
        } else {
            totalLines
        }
        var mLineHeight = 0
        for (i in 0 until mLineCount) {
            val r = Rect()
            staticLayout.getLineBounds(i, r)
            mLineHeight += r.height()
        }
        // Example: three lines of 20px each, padding of 8 at top and bottom, and a multiplier of
        // 1.0 give 8 + 8 + 60 = 76px; the width is kept from super.onMeasure.
        val measuredHeight = (paddingTop + paddingBottom + mLineHeight * lineSpacingMultiplier).toInt()
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
