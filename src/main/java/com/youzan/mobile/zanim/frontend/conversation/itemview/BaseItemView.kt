/*
 * Binds each chat message to its holder and shows the time when the message comes more than three
 * minutes after the row above it.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.BaseViewHolder
import me.drakeet.multitype.ItemViewBinder

abstract class BaseItemView<T : BaseViewHolder> : ItemViewBinder<MessageEntity, T>() {

    override fun onBindViewHolder(vh: T, message: MessageEntity) {
        val item = message
        vh.setup(item)
        val position = getPosition(vh)
        // The first row has no earlier message to compare with, so showTime is never called for
        // it.
        if (position == 0) {
            return
        }
        val lastMessage = adapter.items?.get(position - 1) as MessageEntity
        // For example, a gap of 180001 ms shows the time, while a gap of exactly 180000 ms does
        // not.
        vh.showTime(item.message.timestamp - lastMessage.message.timestamp > 3*60*1000) // >3分钟显示时间
    }
}
