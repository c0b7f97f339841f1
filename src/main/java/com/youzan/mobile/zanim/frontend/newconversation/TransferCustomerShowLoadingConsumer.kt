/*
 * Calls the show-loading callback when it is invoked with a subscription's Disposable, which it
 * ignores.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

internal class TransferCustomerShowLoadingConsumer(private val showLoading: () -> Unit) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        showLoading()
    }

}
