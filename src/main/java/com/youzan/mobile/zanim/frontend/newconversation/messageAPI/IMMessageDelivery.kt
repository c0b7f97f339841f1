/*
 * Entry point for producers: it adds an item to the shared queue and returns whether the add
 * succeeded.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

object IMMessageDelivery {

    /**
     * 投递消息
     * */
    fun deliveryMessage(queueItem: IMMessageQueueItem): Boolean {
        return IMMessageQueue.enqueue(queueItem)
    }

}
