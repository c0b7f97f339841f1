/*
 * Base for actions that are verified by user behavior. It keeps the source and the typed callback,
 * exposes them through BehaviorAction, and turns failures into numeric codes for the callback.
 */
package com.youzan.mobile.account.behavior

import com.youzan.mobile.account.error.SlideCaptchaErrorException
import com.youzan.mobile.account.error.SlideCaptchaNetworkException
import com.youzan.mobile.account.error.SlideCaptchaUserCancelException

abstract class BaseBehaviorAction<T : BehaviorSource, Arg>(
    val source: T,
    val callback: BehaviorCallback<Arg>
) : BehaviorAction {

    override val behaviorCallback: BehaviorCallback<*>
        get() = callback

    override val behaviorSource: BehaviorSource
        get() = source

    override fun behaviorCheckEnable() = true

    /**
     * A verification failure reports code 1, except when the user cancels the slider captcha,
     * which is dropped without any callback.
     */
    override fun onCheckFailed(e: Throwable) {
        if (e is SlideCaptchaUserCancelException) {
            return
        }
        callback.onFailed(1, e)
    }

    /**
     * Maps action errors to codes: captcha error 2, user cancel 3, captcha network 4, anything
     * else 5.
     */
    fun dealFail(e: Throwable) {
        when (e) {
            is SlideCaptchaErrorException -> {
                callback.onFailed(2, e)
            }
            is SlideCaptchaUserCancelException -> {
                callback.onFailed(3, e)
            }
            is SlideCaptchaNetworkException -> {
                callback.onFailed(4, e)
            }
            else -> {
                callback.onFailed(5, e)
            }
        }
    }
}
