/*
 * Self-side goods message item: isSelf() returns true, and showUnread and resend are forwarded to
 * MessageGoodsItemView.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * Both constructor arguments are required here, unlike the target variant, which fixes showUnread
 * to false.
 */
class MessageSelfGoodsItemView(showUnread: Boolean, resend: (MessageEntity) -> Unit) : MessageGoodsItemView(showUnread = showUnread, resend = resend) {
    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }
}
