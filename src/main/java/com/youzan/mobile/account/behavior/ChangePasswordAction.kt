/*
 * Runs the SMS password rewrite once behavior checking is done. It turns checking off, so
 * BehaviorTouchListener calls onCheckSuccess without verification. onStartAction and onEndAction
 * bracket the request, and its result or failure goes to the callback.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import com.youzan.mobile.account.error.ChangePasswordErrorException
import com.youzan.mobile.account.model.login.ChangePasswordResult
import com.youzan.mobile.account.ui.BehaviorPresenter

class ChangePasswordAction(
    source: CommonSource,
    callback: BehaviorCallback<ChangePasswordResult>
) : BaseBehaviorAction<CommonSource, ChangePasswordResult>(source, callback) {

    override fun behaviorCheckEnable() = false

    @SuppressLint("CheckResult")
    override fun onCheckSuccess(presenter: BehaviorPresenter) {
        presenter.reWriteBySms(source)
            .compose(BehaviorActionTransformer(callback))
            .subscribe(
                { result ->
                    callback.onSucceed(result)
                },
                { e ->
                    e.printStackTrace()
                    // A ChangePasswordErrorException carries its own code; other errors get codes
                    // 2 to 5 from dealFail.
                    if (e is ChangePasswordErrorException) {
                        callback.onFailed(e.code, e)
                    } else {
                        dealFail(e)
                    }
                }
            )
    }
}
