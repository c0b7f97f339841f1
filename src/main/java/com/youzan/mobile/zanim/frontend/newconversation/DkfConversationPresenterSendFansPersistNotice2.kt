/*
 * Rx error Consumer that prints the throwable's stack trace; it reads the message afterwards but
 * discards it.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

private object DkfConversationPresenterSendFansPersistNotice2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
        it.message
    }
}
