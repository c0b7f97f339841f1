/*
 * Closes a nullable Closeable, doing nothing on null and ignoring IOException.
 */
package com.youzan.mobile.zanim.internal.network

import java.io.Closeable
import java.io.IOException

fun <T : Closeable> T?.closeQuietly() {
    try {
        this?.close()
    } catch (e: IOException) {
    }
}
