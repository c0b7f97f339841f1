/*
 * Reports a failed QR code step by showing the error's message in a toast, posted to the UI
 * thread.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer
import unnamed.UiHelper

internal class QrCodeErrorConsumer(val presenter: DkfConversationPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        UiHelper.runOnUi(presenter.app, QrCodeErrorToast(this, e))
    }
}
