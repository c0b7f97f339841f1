/*
 * Logs info and error messages through zanlog under the fixed tag ZanRemote.
 */
package com.youzan.mobile.remote

import com.youzan.mobile.zanlog.Log

object ZanRemoteLog {
    @JvmStatic
    fun logI(s: String) {
        Log.i("ZanRemote", s)
    }

    @JvmStatic
    fun logE(s: String, e: Throwable? = null) {
        Log.e("ZanRemote", s, e)
    }
}
