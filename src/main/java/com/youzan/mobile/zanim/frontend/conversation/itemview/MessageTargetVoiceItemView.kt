/*
 * Passes only userSelect; with isSelf false the received layout is used and the unread flag stays
 * false.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * Voice row for received messages; userSelect handles taps.
 */
class MessageTargetVoiceItemView(userSelect: (MessageEntity) -> Unit) : MessageVoiceItemView(userSelect = userSelect) {
    override fun isSelf(): Boolean = false
}
