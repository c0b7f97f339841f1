/*
 * onCreateViewHolder calls isSelf to choose the layout, then passes the holder both isSelf and an
 * unread flag that is on only when showUnread is set and the row is sent. userSelect, resend and
 * host reach the holder unchanged.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageTextItemViewHolder
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragment

/**
 * Text message row; isSelf picks the sent or received layout. Unread marks apply to sent rows only.
 */
abstract class MessageTextItemView(
        private val showUnread: Boolean = false,
        private val userSelect: ((MessageEntity) -> Unit)? = null,
        private val resend: ((MessageEntity) -> Unit)? = null,
        private val host: BaseConversationFragment
) : BaseItemView<MessageTextItemViewHolder>() {

    abstract fun isSelf(): Boolean

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageTextItemViewHolder {
        val view = layoutInflater.inflate(
                if (isSelf()) R.layout.zanim_message_item_text_self else R.layout.zanim_message_item_text_target,
                viewGroup, false)
        // The holder arguments run view, unread flag, isSelf, host, then the callbacks; with
        // showUnread true on a received row, the unread flag is false.
        return MessageTextItemViewHolder(view, showUnread && isSelf(), isSelf(), host, userSelect, resend)
    }
}
