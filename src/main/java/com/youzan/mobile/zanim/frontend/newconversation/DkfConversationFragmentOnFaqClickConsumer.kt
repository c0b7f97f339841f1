/*
 * Receives any FAQ click result and takes no action on it.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

internal object DkfConversationFragmentOnFaqClickConsumer : Consumer<Any> {
    override fun accept(t: Any) {
    }
}
