/*
 * Tells whether the message's source card comes from goods. It casts the CONTENT_DATA meta entry,
 * so any other type there throws.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.message.MessageSourceCard

internal class DkfConversationFragmentCustomCard40Lambda(val message: MessageEntity) : () -> Boolean {
    override fun invoke(): Boolean = (message.meta["CONTENT_DATA"] as MessageSourceCard).source == "goods"
}
