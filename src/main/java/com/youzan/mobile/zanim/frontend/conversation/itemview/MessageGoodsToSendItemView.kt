/*
 * Creates the row for a goods item that is waiting to be sent, and gives its holder the optional
 * send callback that takes a Message.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageGoodsToSendItemViewHolder
import com.youzan.mobile.zanim.model.Message

class MessageGoodsToSendItemView(private val send: ((Message) -> Unit)? = null) : BaseItemView<MessageGoodsToSendItemViewHolder>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageGoodsToSendItemViewHolder {
        val rootView = layoutInflater.inflate(R.layout.zanim_message_item_goods_to_send, viewGroup, false)
        // send is passed through unchanged and stays null if the default is used.
        return MessageGoodsToSendItemViewHolder(rootView, send)
    }
}
