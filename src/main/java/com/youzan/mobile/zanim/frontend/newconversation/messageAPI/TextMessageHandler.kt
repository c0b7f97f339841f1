/*
 * Sends the payload as text. The string template turns a null payload into the text null, and !!
 * throws when the sender is null.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

class TextMessageHandler : IMMessageHandler {
    override val messageType: String
        get() = "text"

    override fun handler(
        context: MessageContext, item: IMMessageQueueItem
    ) {
        context.messageSender!!.sendTextMessage("${item.data}")
    }

}
