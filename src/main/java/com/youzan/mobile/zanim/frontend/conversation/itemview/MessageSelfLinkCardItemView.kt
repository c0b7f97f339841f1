/*
 * Self-side link-card item: isSelf() returns true, and only the resend callback is forwarded.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

class MessageSelfLinkCardItemView(resend: (MessageEntity) -> Unit) : MessageLinkCardItemView(resend = resend) {

    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }
}
