/*
 * Consumes a membership update error; only its message is read.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

internal object UpdateMembershipErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.message
    }

}
