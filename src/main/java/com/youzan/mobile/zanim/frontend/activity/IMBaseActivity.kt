/*
 * Base activity for IM screens: locks portrait, enables resource vectors, applies the configured
 * theme and sets up the status bar.
 */
package com.youzan.mobile.zanim.frontend.activity

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.util.statusbar.IMStatusBarUtils

open class IMBaseActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val theme = ZanIMManager.imConfig.theme
        // A configured theme of 0 selects the default ZanIM_Theme; any other value is used as a
        // style id.
        setTheme(
            if (theme == 0) {
                R.style.ZanIM_Theme
            } else {
                theme
            }
        )
        IMStatusBarUtils.setUpStatusBar(this, false, false, true)

    }
}
