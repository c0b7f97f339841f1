/*
 * Logging shortcuts: "text".e() logs at error level, and merely reading "text".d logs at debug
 * level.
 */
package com.youzan.mobile.zanim.internal.network

import android.util.Log

/**
 * Logs the receiver under the "ZanIM" tag.
 */
internal fun String.e() {
    Log.e("ZanIM", this)
}

internal val String.d: Unit
    get() {
        Log.d("ZanIM", this)
    }
