/*
 * Extends JSCallback with onSuccess, which receives the result typed as T.
 */
package com.youzan.mobile.zan_js_lib.callback

/**
 * Receives the result of a JS function, or the failure that stopped it.
 */
interface ExecutorCallback<T> : JSCallback {

    fun onSuccess(t: T)
}
