/*
 * Passes each item to the handler chosen by its message type; when no handler matches, the item is
 * skipped.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

class DKFIMMessageDispatcher : IMMessageDispatcher {
    override fun dispatch(context: MessageContext, item: IMMessageQueueItem) {
        IMMessageHandlerFactory.generateHandler(item)?.handler(context, item)
    }
}
