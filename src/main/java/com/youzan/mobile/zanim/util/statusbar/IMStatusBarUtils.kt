package com.youzan.mobile.zanim.util.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object IMStatusBarUtils {
    /**
     * darkText: dark status bar icons; whiteBackground: a white status bar (else transparent);
     * move: the content starts below the status bar instead of under it.
     */
    @JvmStatic
    fun setUpStatusBar(activity: Activity, darkText: Boolean, whiteBackground: Boolean, move: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = if (whiteBackground) Color.WHITE else Color.TRANSPARENT
        var flags = window.decorView.systemUiVisibility
        flags = if (move) flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        else flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (darkText) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
    }
}
