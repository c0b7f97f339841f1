/*
 * Rx Consumer that accepts any value and does nothing with it.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

private object DkfConversationPresenterSendFansPersistNotice1 : Consumer<Any> {
    override fun accept(o: Any) = Unit
}
