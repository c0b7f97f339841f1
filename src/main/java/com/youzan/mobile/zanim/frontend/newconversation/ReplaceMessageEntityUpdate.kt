/*
 * Swaps the message inside each given entity for the pushMessage fixed at construction, and copy
 * keeps the entity's other fields.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message
import kotlin.jvm.functions.Function1

internal class ReplaceMessageEntityUpdate(private val pushMessage: Message?) : Function1<MessageEntity, MessageEntity> {

    override operator fun invoke(messageEntity: MessageEntity): MessageEntity {
        "replaceMessages: $pushMessage"
        // The !! throws NullPointerException when pushMessage is null.
        return messageEntity.copy(message = pushMessage!!)
    }
}
