/*
 * Shows each suggestion string in a text view and colors every substring that matches
 * highlightKeyword, read as a regular expression. Row taps go to an optional listener. Both values
 * are read at bind or click time, so changes only reach rows bound or tapped afterward.
 */
package com.zendador.max.homepage.search.sug.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendador.log.L
import java.util.regex.Pattern
import unnamed.ColorIds
import unnamed.DensityUtils
import unnamed.LayoutIds4
import unnamed.ViewIds7

class KeywordsSearchAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutIds4.keywordsSearchItem) {
    fun interface OnKeywordClickListener {
        fun onKeywordClick(view: View, keyword: String)
    }
    private var clickListener: OnKeywordClickListener? = null
    var highlightKeyword = ""

    fun setOnKeywordClickListener(listener: OnKeywordClickListener?) {
        clickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val keywordsTV = holder.getView<AppCompatTextView>(ViewIds7.keywordText)
        val itemStr = SpannableString(item)
        // If the pattern fails to compile, for example "(", the error is logged and the row shows
        // its text without highlighting.
        try {
            // highlightKeyword is used as a regular expression
            val patternCode: Pattern = Pattern.compile(
                highlightKeyword
            )
            val matcher = patternCode.matcher(item)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // A new SpannableString is built on every bind, so recycled rows keep no old
                // highlights; pattern "ab" on "abcab" colors 0–2 and 3–5.
                itemStr.setSpan(
                    ForegroundColorSpan(DensityUtils.getColor(ColorIds.highlightColor)),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            keywordsTV.text = itemStr
        } catch (e: Exception) {
            L.e("KeywordsSearchAdapter", e.message, e)
            keywordsTV.text = itemStr
        }
        // With no listener set, taps do nothing.
        holder.itemView.setOnClickListener {
            clickListener?.onKeywordClick(holder.itemView, item)
        }
    }
}
