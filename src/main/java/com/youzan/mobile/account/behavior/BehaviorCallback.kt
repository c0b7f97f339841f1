/*
 * Receives results, numbered failures, and start and end notifications for both verification and
 * the action.
 */
package com.youzan.mobile.account.behavior

interface BehaviorCallback<T> {

    fun onSucceed(result: T)

    fun onFailed(code: Int, e: Throwable)

    fun onStartVerify()

    fun onEndVerify()

    fun onStartAction()

    fun onEndAction()
}
