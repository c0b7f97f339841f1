/*
 * Sends an SMS via BehaviorPresenter.sendSms and reports the BaseAccountResult to the callback.
 * Unlike the other SMS-based actions, it keeps the inherited behaviorCheckEnable value.
 */
package com.youzan.mobile.account.behavior

import android.annotation.SuppressLint
import com.youzan.mobile.account.error.SmsErrorException
import com.youzan.mobile.account.model.login.BaseAccountResult
import com.youzan.mobile.account.ui.BehaviorPresenter

class SMSAction(source: SmsSource, callback: BehaviorCallback<BaseAccountResult>)
    : BaseBehaviorAction<SmsSource, BaseAccountResult>(source, callback) {

    @SuppressLint("CheckResult")
    override fun onCheckSuccess(presenter: BehaviorPresenter) {
        presenter.sendSms(source).compose(BehaviorActionTransformer(callback))
                .subscribe({
                    callback.onSucceed(it)
                }, {
                    it.printStackTrace()
                    // SmsErrorException forwards its own code to onFailed, and any other throwable
                    // goes to dealFail.
                    if (it is SmsErrorException) {
                        callback.onFailed(it.code, it)
                    } else {
                        dealFail(it)
                    }
                })
    }
}
