/*
 * Queue entry that carries a type key used to look up a handler and an untyped payload.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

import androidx.annotation.Keep

@Keep
data class IMMessageQueueItem(
    val messageType: String?,
    val data: Any?,
    val priority: Int = 0
) : Comparable<IMMessageQueueItem> {

    /**
     * Every pair of items compares equal, so the PriorityQueue puts no order on them.
     */
    override fun compareTo(other: IMMessageQueueItem): Int {
        // TODO 暂时不维护投递消息的时间轴，
        return 0
    }
}
