package com.youzan.mobile.zanim.frontend.view

import android.content.Context

object ViewUtils {
    /**
     * dp to px, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dipToPx(context: Context, dip: Float): Int =
            (dip * context.resources.displayMetrics.density + 0.5f).toInt()
}
