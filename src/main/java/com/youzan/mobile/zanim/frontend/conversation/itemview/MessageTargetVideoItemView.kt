/*
 * Passes only userSelect; with isSelf false the received layout and bubble mask are used and
 * unread stays off.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * Video row for received messages; userSelect handles taps.
 */
class MessageTargetVideoItemView(userSelect: (MessageEntity) -> Unit) : MessageVideoItemView(userSelect = userSelect) {
    override fun isSelf(): Boolean = false
}
