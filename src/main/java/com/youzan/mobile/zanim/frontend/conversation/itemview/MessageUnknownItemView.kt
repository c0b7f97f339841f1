/*
 * One layout serves every unmatched message, with no sent or received choice and no callbacks, and
 * the holder's second argument is always false.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageUnknownItemViewHolder

/**
 * The row of a message no other card matches: a placeholder telling the type is not supported.
 */
class MessageUnknownItemView : BaseItemView<MessageUnknownItemViewHolder>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageUnknownItemViewHolder =
            MessageUnknownItemViewHolder(layoutInflater.inflate(R.layout.zanim_message_item_unknown, viewGroup, false), false)
}
