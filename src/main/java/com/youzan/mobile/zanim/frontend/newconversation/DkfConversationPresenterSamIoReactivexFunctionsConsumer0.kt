/*
 * Adapts a Kotlin one-argument function to an Rx Consumer and passes each accepted value to it
 * unchanged.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import io.reactivex.functions.Consumer

private class DkfConversationPresenterSamIoReactivexFunctionsConsumer0(
    private val function: Function1<@kotlin.ParameterName(name = "result") kotlin.Any, Unit>,
) : Consumer<Any> {
    override fun accept(result: Any) {
        function.invoke(result)
    }
}
