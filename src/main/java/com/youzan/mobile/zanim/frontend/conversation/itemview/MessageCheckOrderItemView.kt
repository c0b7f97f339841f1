/*
 * Creates the row for an order-check message by inflating its own layout into a
 * MessageCheckOrderViewHolder. Binding and the time display come from BaseItemView.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageCheckOrderViewHolder

/**
 * 查看订单消息
 */
class MessageCheckOrderItemView : BaseItemView<MessageCheckOrderViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageCheckOrderViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent only
        // supplies the layout params.
        val view = inflater.inflate(R.layout.zanim_message_item_check_order, parent, false)
        return MessageCheckOrderViewHolder(view)
    }
}
