/*
 * Creates the empty-state row by inflating zanim_message_empty into a MessageEmptyViewHolder, and
 * keeps the base time-gap binding.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageEmptyViewHolder

class MessageEmptyItemView : BaseItemView<MessageEmptyViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageEmptyViewHolder {
        val view = inflater.inflate(R.layout.zanim_message_empty, parent, false)
        return MessageEmptyViewHolder(view)
    }

}
