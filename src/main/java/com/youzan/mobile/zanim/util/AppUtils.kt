package com.youzan.mobile.zanim.util

import android.content.Context

object AppUtils {
    /**
     * The app's label, or null without a context.
     */
    @JvmStatic
    fun getAppName(context: Context?): String? {
        val ctx = context ?: return null
        return try {
            ctx.packageManager.getApplicationLabel(ctx.applicationInfo).toString()
        } catch (e: Exception) {
            null
        }
    }
}
