/*
 * Adapts a Kotlin no-argument function to a Runnable and discards the function's return value.
 */
package com.youzan.mobile.zanim.frontend.newconversation

private class DkfConversationPresenterSamJavaLangRunnable0(
    private val function: Function0<*>,
) : Runnable {
    override fun run() {
        function.invoke()
    }
}
