/*
 * Marks one entity read without changing the input: it builds a copy of the message with isRead
 * set to true, then a copy of the entity holding that message.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import kotlin.jvm.functions.Function1

internal object ReadCursorMarkReadEntity : Function1<MessageEntity, MessageEntity> {

    override operator fun invoke(messageEntity: MessageEntity): MessageEntity {
        val message = messageEntity.message.copy(isRead = true)
        return messageEntity.copy(message = message)
    }
}
