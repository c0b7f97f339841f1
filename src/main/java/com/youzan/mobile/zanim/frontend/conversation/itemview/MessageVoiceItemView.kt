/*
 * Only the layout depends on isSelf; the holder gets isSelf, an unread flag that is on only for
 * sent rows with showUnread set, and both callbacks.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageVoiceItemViewHolder

/**
 * Voice message row; isSelf picks the sent or received layout.
 */
abstract class MessageVoiceItemView(
        private val showUnread: Boolean = false,
        private val userSelect: ((MessageEntity) -> Unit)? = null,
        private val resend: ((MessageEntity) -> Unit)? = null
) : BaseItemView<MessageVoiceItemViewHolder>() {

    abstract fun isSelf(): Boolean

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageVoiceItemViewHolder {
        val view = layoutInflater.inflate(
                if (isSelf()) R.layout.zanim_message_item_voice_self else R.layout.zanim_message_item_voice_target,
                viewGroup, false)
        // Unlike the text and video holders, isSelf comes before the unread flag here, so swapping
        // these two booleans would still compile.
        return MessageVoiceItemViewHolder(view, isSelf(), showUnread && isSelf(), userSelect, resend)
    }
}
