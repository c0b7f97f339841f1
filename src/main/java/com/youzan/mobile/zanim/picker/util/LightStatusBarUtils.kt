package com.youzan.mobile.zanim.picker.util

import android.app.Activity
import android.os.Build
import android.view.View

object LightStatusBarUtils {
    /**
     * Dark status bar icons (for a light bar) when dark is true, light icons otherwise.
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
