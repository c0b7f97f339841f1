/*
 * Creates the holder for a modify-order message, inflating its single layout and binding the
 * holder to one conversation.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageModifyOrderViewHolder

/**
 * conversationId is fixed when the item view is constructed and goes to every holder this instance
 * creates.
 */
class MessageModifyOrderItemView(
    val conversationId: String
) : BaseItemView<MessageModifyOrderViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageModifyOrderViewHolder {
        return MessageModifyOrderViewHolder(inflater.inflate(R.layout.zanim_message_item_modify_order, parent, false), conversationId)
    }
}
