/*
 * Accepts any Throwable and drops it, so the error goes no further.
 */
package com.youzan.mobile.zanim.frontend.newconversation

internal object NextErrorIgnorer : unnamed.Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Ignore
    }
}
