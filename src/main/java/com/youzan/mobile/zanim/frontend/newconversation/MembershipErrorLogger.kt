/*
 * Error consumer that reads the Throwable's message and returns with no other effect.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

internal object MembershipErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.message
    }
}
