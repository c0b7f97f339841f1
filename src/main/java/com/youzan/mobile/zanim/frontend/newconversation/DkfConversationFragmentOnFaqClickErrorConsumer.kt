/*
 * Swallows any error from the FAQ click stream without logging or rethrowing.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

internal object DkfConversationFragmentOnFaqClickErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
