/*
 * Drains the queue on the calling thread and dispatches each item until none remain.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

object IMMessageLooper {

    fun looper(context: MessageContext) {
        while (true) {
            // The loop stops when consumer returns null, whether the queue is empty or was never
            // created.
            val queueItem = IMMessageQueue.consumer() ?: break
            val dispatcher = DKFIMMessageDispatcher()
            dispatcher.dispatch(context, queueItem)
        }
    }
}
