/*
 * Logs in with an SMS code via BehaviorPresenter.loginBySms. The stream goes through a
 * BehaviorActionTransformer tied to the same callback, and the LoginResult goes to
 * callback.onSucceed.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import com.youzan.mobile.account.error.LoginErrorException
import com.youzan.mobile.account.model.login.LoginResult
import com.youzan.mobile.account.ui.BehaviorPresenter

class LoginCaptchaAction(source: CommonSource, callback: BehaviorCallback<LoginResult>)
    : BaseBehaviorAction<CommonSource, LoginResult>(source, callback) {

    /**
     * Overridden to false, while LoginPasswordAction and SMSAction keep the inherited value.
     */
    override fun behaviorCheckEnable(): Boolean = false

    @SuppressLint("CheckResult")
    override fun onCheckSuccess(presenter: BehaviorPresenter) {
        presenter.loginBySms(source).compose(BehaviorActionTransformer(callback))
                .subscribe({
                    callback.onSucceed(it)
                }, {
                    it.printStackTrace()
                    // Only LoginErrorException carries a code to forward, so every other throwable
                    // falls to the inherited dealFail.
                    if (it is LoginErrorException) {
                        callback.onFailed(it.code, it)
                    } else {
                        dealFail(it)
                    }
                })
    }
}
