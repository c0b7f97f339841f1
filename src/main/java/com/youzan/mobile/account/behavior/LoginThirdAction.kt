/*
 * Logs in from a ThirdLoginSource via BehaviorPresenter.loginByThird. It yields a ThirdLoginResult
 * instead of a LoginResult, then sends success and failure to the callback as the other login
 * actions do.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import com.youzan.mobile.account.error.LoginErrorException
import com.youzan.mobile.account.model.login.ThirdLoginResult
import com.youzan.mobile.account.ui.BehaviorPresenter

class LoginThirdAction(source: ThirdLoginSource, callback: BehaviorCallback<ThirdLoginResult>)
    : BaseBehaviorAction<ThirdLoginSource, ThirdLoginResult>(source, callback) {

    /**
     * Set to false, as in LoginCaptchaAction.
     */
    override fun behaviorCheckEnable(): Boolean = false

    @SuppressLint("CheckResult")
    override fun onCheckSuccess(presenter: BehaviorPresenter) {
        presenter.loginByThird(source).compose(BehaviorActionTransformer(callback))
                .subscribe({
                    callback.onSucceed(it)
                }, {
                    it.printStackTrace()
                    // A LoginErrorException forwards its code to onFailed, and any other throwable
                    // goes to dealFail.
                    if (it is LoginErrorException) {
                        callback.onFailed(it.code, it)
                    } else {
                        dealFail(it)
                    }
                })
    }
}
