/*
 * Shows the error's message as a short toast; it uses the presenter's app as context rather than
 * the passed-in context.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.content.Context
import android.widget.Toast

internal class QrCodeErrorToast(private val consumer: QrCodeErrorConsumer, private val error: Throwable) : (Context) -> Unit {
    override fun invoke(context: Context) {
        Toast.makeText(consumer.presenter.app, error.message, Toast.LENGTH_SHORT).show()
    }

}
