/*
 * Logs in or registers by SMS once behavior checking is done. Checking is turned off, so
 * BehaviorTouchListener calls onCheckSuccess straight away. onStartAction and onEndAction bracket
 * the request, and the result or failure goes to the callback.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import com.youzan.mobile.account.error.LoginErrorException
import com.youzan.mobile.account.model.login.LoginResult
import com.youzan.mobile.account.ui.BehaviorPresenter

class LoginAndRegisterAction(
    source: LoginAndRegisterSource,
    callback: BehaviorCallback<LoginResult>
) : BaseBehaviorAction<LoginAndRegisterSource, LoginResult>(source, callback) {

    override fun behaviorCheckEnable() = false

    @SuppressLint("CheckResult")
    override fun onCheckSuccess(presenter: BehaviorPresenter) {
        presenter.loginAndRegisterBySms(source)
            .compose(BehaviorActionTransformer(callback))
            .subscribe(
                { result ->
                    callback.onSucceed(result)
                },
                { e ->
                    e.printStackTrace()
                    // A LoginErrorException keeps its own code; other errors are mapped to codes 2
                    // to 5 by dealFail.
                    if (e is LoginErrorException) {
                        callback.onFailed(e.code, e)
                    } else {
                        dealFail(e)
                    }
                }
            )
    }
}
