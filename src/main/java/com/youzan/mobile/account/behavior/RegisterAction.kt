/*
 * Registers through BehaviorPresenter.registerBySms, passing the stream through
 * BehaviorActionTransformer and the resulting RegisterResult to callback.onSucceed.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import com.youzan.mobile.account.error.RegisterErrorException
import com.youzan.mobile.account.model.login.RegisterResult
import com.youzan.mobile.account.ui.BehaviorPresenter

class RegisterAction(source: CommonSource, callback: BehaviorCallback<RegisterResult>)
    : BaseBehaviorAction<CommonSource, RegisterResult>(source, callback) {

    /**
     * Returns false, matching LoginCaptchaAction and VerifySmsAction.
     */
    override fun behaviorCheckEnable(): Boolean = false

    @SuppressLint("CheckResult")
    override fun onCheckSuccess(presenter: BehaviorPresenter) {
        presenter.registerBySms(source).compose(BehaviorActionTransformer(callback))
                .subscribe({
                    callback.onSucceed(it)
                }, {
                    it.printStackTrace()
                    // Only RegisterErrorException is matched here, so a LoginErrorException raised
                    // during registration reaches dealFail instead of onFailed.
                    if (it is RegisterErrorException) {
                        callback.onFailed(it.code, it)
                    } else {
                        dealFail(it)
                    }
                })
    }
}
