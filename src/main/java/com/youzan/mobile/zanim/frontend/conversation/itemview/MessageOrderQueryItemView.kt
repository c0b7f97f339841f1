/*
 * Creates the holder for an order-query message from its dedicated layout. It takes no callbacks
 * or state, so one instance can serve any number of rows.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageOrderQueryViewHolder

class MessageOrderQueryItemView : BaseItemView<MessageOrderQueryViewHolder>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageOrderQueryViewHolder {
        // The view is not attached to the parent; the list does that when the row is shown.
        return MessageOrderQueryViewHolder(layoutInflater.inflate(R.layout.zanim_message_item_order_query, viewGroup, false))
    }
}
