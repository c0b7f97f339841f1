/*
 * Rx Consumer that calls toString on each received value and discards the result.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

private object DkfConversationPresenterSelfServiceMenu1 : Consumer<Any> {
    override fun accept(resp: Any) {
        resp.toString()
    }
}
