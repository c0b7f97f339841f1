/*
 * Process-wide queue shared by IMMessageDelivery, which adds items, and IMMessageLooper, which
 * takes them. The PriorityQueue is created lazily on the first enqueue.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

import java.util.PriorityQueue

object IMMessageQueue {

    private var queue: PriorityQueue<IMMessageQueueItem>? = null

    fun enqueue(queueItem: IMMessageQueueItem): Boolean {
        if (queue == null) {
            queue = PriorityQueue()
        }
        return queue?.add(queueItem) ?: false
    }

    /**
     * Returns the head and removes it, or returns null when there is nothing queued. remove
     * matches by equals, so it drops one item equal to the head.
     */
    fun consumer(): IMMessageQueueItem? {
        val item = queue?.peek()
        if (item != null) {
            queue?.remove(item)
        }
        return item
    }

    fun clear() {
        queue?.clear()
    }
}
