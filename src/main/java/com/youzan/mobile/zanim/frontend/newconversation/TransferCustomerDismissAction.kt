/*
 * Wraps the dismiss-loading callback as an Rx Action.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Action

internal class TransferCustomerDismissAction(private val dismissLoading: () -> Unit) : Action {
    override fun run() {
        dismissLoading()
    }

}
