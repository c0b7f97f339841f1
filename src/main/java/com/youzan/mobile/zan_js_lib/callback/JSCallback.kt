/*
 * Receives a failure raised while running JavaScript, as a Throwable.
 */
package com.youzan.mobile.zan_js_lib.callback

interface JSCallback {

    fun onError(throwable: Throwable)
}
