/*
 * Swaps an updated message into a matched list entity; it pairs with DispatchMessageMatcher.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message

internal class DispatchMessageCopyMapper(private val target: Message) : (MessageEntity) -> MessageEntity {
    override fun invoke(entity: MessageEntity): MessageEntity {
        // The data-class copy keeps every other entity field, such as delivery state.
        return entity.copy(message = target)
    }

}
