/*
 * Predicate matching a message entity whose message has the same requestId as the message captured
 * at construction.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message

internal class SameRequestIdAs constructor(private val message: Message) : Function1<MessageEntity, Boolean> {
    override fun invoke(entity: MessageEntity): Boolean = entity.message.requestId == message.requestId
}
