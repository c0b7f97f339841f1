package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.youzan.mobile.zanim.R

class GuangBadgeView : FrameLayout {

    private var tvBadge: AppCompatTextView? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attribute: AttributeSet?) : this(context, attribute, 0)
    constructor(context: Context, attribute: AttributeSet?, defStyleAttr: Int)
            : super(context, attribute, defStyleAttr) {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.zanim_guang_badge_view, this, true).also {
            tvBadge = findViewById<AppCompatTextView>(R.id.tvBadge)
        }
    }

    /**
     * Shows the badge with the count, capped at 99, or hides it when the count is not positive
     * @param count number to show
     */
    fun setCount(count: Int){
        // Zero or negative counts hide the badge; the text is still set.
        tvBadge?.visibility = if (count>0)View.VISIBLE else View.GONE
        // Counts above 99 show 99, keeping the badge narrow.
        tvBadge?.text = (if (count>99) 99 else count).toString()
    }
}
