/*
 * Handles a failed conversation fetch during attach by printing the stack trace.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

internal object DkfConversationFragmentOnAttachErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
