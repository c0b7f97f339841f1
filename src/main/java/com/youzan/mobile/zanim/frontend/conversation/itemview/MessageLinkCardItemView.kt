/*
 * Base class for link-card rows. isSelf chooses the self or target layout and is passed to the
 * holder together with the optional resend and userSelect callbacks.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageLinkCardViewHolder

/**
 * 链接卡片消息
 */
abstract class MessageLinkCardItemView(
        private val userSelect: ((MessageEntity) -> Unit)? = null,
        private val resend: ((MessageEntity) -> Unit)? = null)
    : BaseItemView<MessageLinkCardViewHolder>() {

    abstract fun isSelf(): Boolean

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageLinkCardViewHolder {
        // The layout is fixed when the holder is created, so a self card and a target card need
        // separate subclasses.
        val view: View = if (isSelf()) {
            layoutInflater.inflate(R.layout.zanim_message_item_link_card_self, viewGroup, false)
        } else {
            layoutInflater.inflate(R.layout.zanim_message_item_link_card_target, viewGroup, false)
        }
        // The holder takes resend before userSelect, which is the reverse of this constructor's
        // order, so keep the order when changing either side.
        return MessageLinkCardViewHolder(view, isSelf(), resend, userSelect)
    }
}
