/*
 * Builds holders for multi-card messages. It inflates the news layout and always marks the holder
 * as the sender's own message, so resend can be offered.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageMultiCardItemViewHolder

class MessageMultiCardItemView(
    private val resend: (MessageEntity) -> Unit
) : BaseItemView<MessageMultiCardItemViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageMultiCardItemViewHolder {
        // isSelf is hardcoded to true. The layout is the same one MessageNewsItemView inflates;
        // only the holder class differs.
        return MessageMultiCardItemViewHolder(layoutInflater.inflate(R.layout.zanim_message_item_news, viewGroup, false), isSelf = true, resend = resend)
    }

}
