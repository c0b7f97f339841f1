/*
 * Verifies through BehaviorPresenter.verifyBySms. It passes the stream through
 * BehaviorActionTransformer and reports the BaseAccountResult to callback.onSucceed.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import com.youzan.mobile.account.error.VerifyErrorException
import com.youzan.mobile.account.model.login.BaseAccountResult
import com.youzan.mobile.account.ui.BehaviorPresenter

class VerifySmsAction(source: CommonSource, callback: BehaviorCallback<BaseAccountResult>)
    : BaseBehaviorAction<CommonSource, BaseAccountResult>(source, callback) {

    /**
     * Overridden to false, as in the captcha login, third login and register actions.
     */
    override fun behaviorCheckEnable(): Boolean = false

    @SuppressLint("CheckResult")
    override fun onCheckSuccess(presenter: BehaviorPresenter) {
        presenter.verifyBySms(source).compose(BehaviorActionTransformer(callback))
                .subscribe({
                    callback.onSucceed(it)
                }, {
                    it.printStackTrace()
                    // Only VerifyErrorException passes its code to onFailed, and everything else
                    // is handed to dealFail.
                    if (it is VerifyErrorException) {
                        callback.onFailed(it.code, it)
                    } else {
                        dealFail(it)
                    }
                })
    }
}
