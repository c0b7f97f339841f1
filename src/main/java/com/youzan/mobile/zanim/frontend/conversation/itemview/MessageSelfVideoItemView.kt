/*
 * Self-side video message item: isSelf() returns true, and the unread flag and resend callback are
 * forwarded to MessageVideoItemView unchanged.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

class MessageSelfVideoItemView(showUnread: Boolean, resend: (MessageEntity) -> Unit) : MessageVideoItemView(showUnread = showUnread, resend = resend) {
    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }
}
