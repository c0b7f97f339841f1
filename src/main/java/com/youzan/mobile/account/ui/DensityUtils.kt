/*
 * Converts density-independent pixels to whole screen pixels, rounding to nearest.
 */
package com.youzan.mobile.account.ui

import android.content.Context

object DensityUtils {
    fun dp2px(ctx: Context, dip: Float): Int {
        val density = ctx.resources.displayMetrics.density
        return (dip * density + 0.5f).toInt()
    }
}
