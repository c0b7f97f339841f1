/*
 * Passes only userSelect, leaving the parent's other parameters at their defaults, and fixes
 * isSelf to false for every row.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * Mini-program card row for received messages; userSelect handles taps.
 */
class MessageTargetMiniProgramItemView(userSelect: (MessageEntity) -> Unit) : MessageMiniProgramItemView(userSelect = userSelect) {
    override fun isSelf(): Boolean = false
}
