package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows an order's star mark as that many stars (the order query list hides it when there are
 * none).
 */
class StarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(Color.parseColor("#FFAB00"))
    }

    fun setStar(count: Int) {
        text = "★".repeat(count.coerceAtLeast(0))
    }
}
