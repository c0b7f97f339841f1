/*
 * Logs in with a password via BehaviorPresenter.loginByPassword, using the same
 * transformer-then-callback flow as the other actions. It does not override behaviorCheckEnable,
 * so the inherited value applies.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import com.youzan.mobile.account.error.LoginErrorException
import com.youzan.mobile.account.error.PasswordErrorException
import com.youzan.mobile.account.model.login.LoginResult
import com.youzan.mobile.account.ui.BehaviorPresenter

class LoginPasswordAction(source: CommonSource, callback: BehaviorCallback<LoginResult>)
    : BaseBehaviorAction<CommonSource, LoginResult>(source, callback) {

    @SuppressLint("CheckResult")
    override fun onCheckSuccess(presenter: BehaviorPresenter) {
        presenter.loginByPassword(source).compose(BehaviorActionTransformer(callback))
                .subscribe({
                    callback.onSucceed(it)
                }, {
                    it.printStackTrace()
                    // PasswordErrorException and LoginErrorException each extend
                    // BaseAccountException on their own, so the branch order has no effect. Either
                    // one forwards its own code, e.g. a PasswordErrorException with code 5 becomes
                    // onFailed(5, it).
                    if (it is PasswordErrorException) {
                        callback.onFailed(it.code, it)
                    } else if (it is LoginErrorException) {
                        callback.onFailed(it.code, it)
                    } else {
                        dealFail(it)
                    }
                })
    }
}
