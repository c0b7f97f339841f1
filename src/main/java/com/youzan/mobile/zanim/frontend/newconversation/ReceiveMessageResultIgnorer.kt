/*
 * Accepts the result map and discards it, whatever its contents.
 */
package com.youzan.mobile.zanim.frontend.newconversation

internal object ReceiveMessageResultIgnorer : unnamed.Consumer<Map<String, Any?>> {

    override fun accept(t: Map<String, Any?>) {
        // Ignore
    }
}
