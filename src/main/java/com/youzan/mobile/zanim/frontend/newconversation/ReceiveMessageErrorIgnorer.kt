/*
 * Accepts any Throwable and discards it, so the error goes no further.
 */
package com.youzan.mobile.zanim.frontend.newconversation

internal object ReceiveMessageErrorIgnorer : unnamed.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Ignore
    }
}
