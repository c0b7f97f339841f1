/*
 * Self-side voice message item: isSelf() returns true, and showUnread and resend are passed
 * straight to MessageVoiceItemView.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

class MessageSelfVoiceItemView(showUnread: Boolean, resend: (MessageEntity) -> Unit) : MessageVoiceItemView(showUnread = showUnread, resend = resend) {

    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }
}
