/*
 * Passes only userSelect, leaving the parent's other parameters at their defaults, and fixes
 * isSelf to false.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * Link card row for received messages; userSelect handles taps.
 */
class MessageTargetLinkCardItemView(userSelect: (MessageEntity) -> Unit) : MessageLinkCardItemView(userSelect = userSelect) {
    override fun isSelf(): Boolean = false
}
