/*
 * Sends account-module messages to zanlog under the fixed tag ZanAccount.
 */
package com.youzan.mobile.account.utils

import com.youzan.mobile.zanlog.Log

object ZanLog {

    @JvmStatic
    fun logE(s: String, throwable: Throwable? = null) {
        Log.e("ZanAccount", s, throwable)
    }

    @JvmStatic
    fun logI(s: String) {
        Log.i("ZanAccount", s)
    }
}
