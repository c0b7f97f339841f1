/*
 * Contract for handing one dequeued item, together with its context, on for processing.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

interface IMMessageDispatcher {
    fun dispatch(context: MessageContext, item: IMMessageQueueItem)
}
