/*
 * Self-side text message item: isSelf() returns true. showUnread, resend and the hosting
 * conversation fragment are forwarded to MessageTextItemView.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragment

/**
 * host is a required BaseConversationFragment, so this item view can be built only from within
 * such a fragment.
 */
class MessageSelfTextItemView(showUnread: Boolean,
                              resend: (MessageEntity) -> Unit,
                              host: BaseConversationFragment)
    : MessageTextItemView(showUnread = showUnread, resend = resend, host = host) {
    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }

}
