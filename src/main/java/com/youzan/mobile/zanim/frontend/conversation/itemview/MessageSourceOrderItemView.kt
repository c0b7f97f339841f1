/*
 * Creates the holder for a message describing an order source from its dedicated layout. It has no
 * parameters or callbacks, and each call creates a new holder.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageSourceOrderItemViewHolder

class MessageSourceOrderItemView : BaseItemView<MessageSourceOrderItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageSourceOrderItemViewHolder {
        return MessageSourceOrderItemViewHolder(inflater.inflate(R.layout.zanim_message_item_order_source, parent, false))
    }
}
