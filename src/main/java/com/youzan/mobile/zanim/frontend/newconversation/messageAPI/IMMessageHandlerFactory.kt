/*
 * Maps an item's messageType string to a new handler instance on every call.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

object IMMessageHandlerFactory {
    fun generateHandler(queueItem: IMMessageQueueItem): IMMessageHandler? {
        // Only text and image are recognised; any other value, including null, gives null, so the
        // dispatcher drops that item.
        return when (queueItem.messageType) {
            "text" -> {
                TextMessageHandler()
            }
            "image" -> {
                ImageMessageHandler()
            }
            else -> null
        }
    }
}
