/*
 * A Function1 that takes any Throwable and returns Unit without using it.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import kotlin.jvm.functions.Function1

internal object ReceiveMessageErrorHandler : Function1<Throwable, Unit> {

    override operator fun invoke(e: Throwable) {
        // Ignore
    }
}
