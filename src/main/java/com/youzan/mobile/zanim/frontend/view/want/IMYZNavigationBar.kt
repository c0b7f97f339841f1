/*
 * Navigation bar that hides the base bar's split line, can add its own 1-pixel grey underline, and
 * always shows a bold title.
 */
package com.youzan.mobile.zanim.frontend.view.want

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.picker.util.ScreenUtil
import com.youzan.wantui.widget.YZNavigationBar

class IMYZNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : YZNavigationBar(context, attrs, defStyleAttr) {

    init {
        setSplitLineVisible(false) //不使用自带的splitLine
        val styleableAttr = context.obtainStyledAttributes(attrs, R.styleable.yzwidget_YZNavigationBar)
        // The yzwidget_underline attribute defaults to true, so the underline appears unless a
        // layout turns it off.
        val enableUnderline = styleableAttr.getBoolean(R.styleable.yzwidget_YZNavigationBar_yzwidget_underline, true)
        if (enableUnderline) {
            val underLine = View(context)
            underLine.setBackgroundColor(Color.parseColor("#EBEDF0"))
            // One pixel high, as wide as the screen, and pinned to the bar's bottom edge.
            val params = RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(context), 1)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            underLine.layoutParams = params
            addView(underLine)
        }
        setTitleBold(true)
    }
}
