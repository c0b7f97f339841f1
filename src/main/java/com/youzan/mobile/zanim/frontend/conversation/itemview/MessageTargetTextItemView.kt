/*
 * showUnread and resend keep their defaults of false and null while userSelect and host pass
 * through, and isSelf false selects the received layout.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragment

/**
 * Text row for received messages; userSelect handles taps.
 */
class MessageTargetTextItemView(userSelect: (MessageEntity) -> Unit, host: BaseConversationFragment) :
        MessageTextItemView(userSelect = userSelect, host = host) {
    override fun isSelf(): Boolean = false
}
