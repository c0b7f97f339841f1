/*
 * A handler sends one queued item and names the type it serves.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

interface IMMessageHandler {
    fun handler(context: MessageContext, item: IMMessageQueueItem)
    val messageType:String
}
