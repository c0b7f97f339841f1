@file:JvmName("ScreenMetrics")

package com.youzan.mobile.zanim.util

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Size

/**
 * The window's width and height in px.
 */
fun Activity.getScreenMetrics(): Size {
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    windowManager.defaultDisplay.getMetrics(metrics)
    return Size(metrics.widthPixels, metrics.heightPixels)
}

/**
 * The same as a (width, height) pair.
 */
@JvmName("getScreenMetricsPair")
fun getScreenMetrics(activity: Activity): Pair<Int, Int> =
        activity.getScreenMetrics().let { Pair(it.width, it.height) }
