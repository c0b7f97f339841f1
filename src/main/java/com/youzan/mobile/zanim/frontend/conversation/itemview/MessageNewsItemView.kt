/*
 * Builds holders for news messages. It inflates the news layout, always treats the message as the
 * sender's own, and passes the non-null resend callback to the holder.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageNewsItemViewHolder

class MessageNewsItemView(
    private val resend: (MessageEntity) -> Unit
) : BaseItemView<MessageNewsItemViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageNewsItemViewHolder {
        // With no isSelf() hook, there is no target-side variant of this layout here.
        return MessageNewsItemViewHolder(layoutInflater.inflate(R.layout.zanim_message_item_news, viewGroup, false), isSelf = true, resend = resend)
    }

}
