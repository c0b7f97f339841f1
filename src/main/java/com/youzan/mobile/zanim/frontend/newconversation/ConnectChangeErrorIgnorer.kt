/*
 * Error consumer that discards every Throwable it receives, taking no action.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

internal object ConnectChangeErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored
    }
}
