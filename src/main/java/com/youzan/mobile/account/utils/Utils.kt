/*
 * Both lookups catch every exception and fall back to another value, so callers always get a
 * non-null string, possibly empty.
 */
package com.youzan.mobile.account.utils

import android.content.Context
import android.webkit.WebSettings

/**
 * The user agent and version the account requests identify themselves with.
 */
object Utils {
    @JvmStatic
    fun getUserAgent(context: Context): String = try {
        WebSettings.getDefaultUserAgent(context)
    } catch (e: Exception) {
        // This runs when WebSettings throws, as when WebView is unavailable; the result is empty
        // if the property is unset as well.
        System.getProperty("http.agent") ?: ""
    }

    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
