/*
 * Gives the guarded request its inputs through behaviorSource; a passed check calls onCheckSuccess
 * with the presenter that runs the request, and a failed check calls onCheckFailed with its error.
 */
package com.youzan.mobile.account.behavior

import com.youzan.mobile.account.ui.BehaviorPresenter

/**
 * An account action guarded by the behavior (slide captcha) check: it runs its request once the
 * check passes, and reports through its callback.
 */
interface BehaviorAction {
    val behaviorCallback: BehaviorCallback<*>

    val behaviorSource: BehaviorSource

    /** False runs the action without the check. */
    fun behaviorCheckEnable(): Boolean

    fun onCheckSuccess(presenter: BehaviorPresenter)

    fun onCheckFailed(e: Throwable)
}
