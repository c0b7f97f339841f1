/*
 * Renders a MessageMarkdown as a single styled text view. setupMarkdown builds a
 * SpannableStringBuilder from the message source and replaces each link or picture element's
 * source text with a span. Link spans report taps to the listener held in clickListener. Picture
 * spans draw the image scaled to the screen width and, when tapped, hide the keyboard and open an
 * image preview.
 */
package com.youzan.mobile.zanim.frontend.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.net.toUri

import com.zendador.max.agfont.proxy.FontTextView
import com.youzan.mobile.zanim.ext.dip2Px
import com.youzan.mobile.zanim.frontend.span.ClickSpan
import com.youzan.mobile.zanim.frontend.span.GlideImageSpan
import com.youzan.mobile.zanim.frontend.span.IMURLSpan
import com.youzan.mobile.zanim.frontend.view.imagepreview.ImageViewer
import com.youzan.mobile.zanim.model.message.MessageMarkdown
import com.youzan.mobile.zanim.util.getScreenMetrics

class MarkdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read once for each link while setupMarkdown runs, so it must be set before that call; a null
     * value gives links an empty handler.
     */
    var clickListener: ((url: String) -> Unit)? = null

    /**
     * Creates a fresh text view on each setupMarkdown call. LinkMovementMethod is what lets the
     * click spans receive taps, and the bottom margin adds space below the text.
     */
    private fun getTextView(): TextView {
        return FontTextView(context).apply {
            this.textSize = 16f
            this.linksClickable
            this.includeFontPadding = false
            this.setLinkTextColor(Color.BLUE)
            this.movementMethod = LinkMovementMethod.getInstance()
            this.setTextColor(Color.parseColor("#333333"))
            this.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.bottomMargin = context.dip2Px(10f)
            }
        }
    }

    private fun showImage(url: String) {
        // 收起软键盘
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard first and waits 300 ms before opening the preview, so the preview
        // does not open while the keyboard is still up.
        imm.hideSoftInputFromWindow(windowToken, 0)
        postDelayed({
            ImageViewer.Builder(context, url.toUri()).show()
        }, 300)
    }

    /**
     * Same as assigning clickListener directly; spans that were already built keep the listener
     * they were given.
     */
    fun setOnUrlClickListener(listener: ((url: String) -> Unit)?) {
        clickListener = listener
    }


    fun setupMarkdown(markdown: MessageMarkdown) {
        // Removes the previous text view so that repeated calls show only the latest message.
        removeAllViews()
        val tv = getTextView()
        // A null source becomes an empty string, and literal backslash-n pairs become real line
        // breaks before any element source text is searched for.
        val sb = SpannableStringBuilder(markdown.source.orEmpty().replace("\\n", "\n"))
        markdown.elements?.forEach { markdownElement ->
            when (markdownElement.elementType) {
                // link element: content is (text, url)
                1 -> {
                    val infoPair = markdownElement.elementContent as Pair<String, String>
                    val span = SpannableString(infoPair.first)
                    val imUrl = IMURLSpan(infoPair.second)
                    imUrl.setOnUrlClickListener(this.clickListener ?: {})
                    span.setSpan(imUrl, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // indexOf finds only the first occurrence and returns -1 when sourceContent is
                    // absent, so repeated source text lands on the wrong range and missing source
                    // text is skipped.
                    val start = sb.indexOf(markdownElement.sourceContent)
                    if (start >= 0) sb.replace(start, start + markdownElement.sourceContent.length, span)
                }
                // picture element: content is the image url
                2 -> {
                    val url = markdownElement.elementContent as String
                    // The trailing newline is part of the span's text, so any text after the
                    // picture starts on a new line.
                    val span = SpannableString("$url\n")
                    val clickSpan = object : ClickSpan() {
                        override fun onClick(view: View) {
                            showImage(url)
                        }
                    }
                    val imageSpan = object : GlideImageSpan(context, url, tv) {
                        override fun handleDrawable(drawable: Drawable) {
                            // Keeps the image's aspect ratio at the reduced width: for a 1080 px
                            // screen where dip2Px(140f) is 420 and dip2Px(10f) is 30, a 200x100
                            // drawable gets ratio 0.5, width 660 and bounds (0, 30, 660, 360).
                            val ratio = 1f * drawable.intrinsicHeight / drawable.intrinsicWidth
                            val width = (context as Activity).getScreenMetrics().width - context.dip2Px(140f)
                            val padding = context.dip2Px(10f)
                            drawable.setBounds(0, padding, width, padding + (width * ratio).toInt())
                        }
                    }

                    // Both spans cover the same range: the click span opens the preview and the
                    // image span handles the drawing.
                    span.setSpan(clickSpan, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(imageSpan, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val start = sb.indexOf(markdownElement.sourceContent)
                    if (start >= 0) sb.replace(start, start + markdownElement.sourceContent.length, span)
                }

            }
        }
        // The text is set only after every element has been replaced, so the view receives the
        // finished spans in one assignment.
        tv.text = sb
        addView(tv)
    }
}
