/*
 * Selects the list entities whose message has the same msgId as the target, so that only those are
 * replaced.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message

internal class DispatchMessageMatcher(private val target: Message) : (MessageEntity) -> Boolean {
    override fun invoke(entity: MessageEntity): Boolean {
        return entity.message.msgId == target.msgId
    }

}
