/*
 * Always claims to be focused, because TextView runs its marquee only while it believes it has
 * focus.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text of a NoticeBar. It reports itself focused, so a single-line text set to marquee
 * scrolls without the view taking input focus.
 */
class NoticeBarTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Every focus check on this view returns true, whatever the real focus is.
     */
    override fun isFocused(): Boolean = true
}
