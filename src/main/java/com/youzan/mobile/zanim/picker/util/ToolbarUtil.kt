package com.youzan.mobile.zanim.picker.util

import android.app.Activity
import android.view.WindowManager

object ToolbarUtil {
    /**
     * Colors the status bar (not translucent) with the picker's theme color.
     */
    @JvmStatic
    fun setColorNoTranslucent(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }
}
