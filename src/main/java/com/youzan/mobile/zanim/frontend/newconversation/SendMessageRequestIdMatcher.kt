/*
 * Matches list entities by the consumer's request id, so a resent message updates its existing
 * entry instead of being appended.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class SendMessageRequestIdMatcher(private val consumer: SendMessageConsumer) : (MessageEntity) -> Boolean {
    override fun invoke(entity: MessageEntity): Boolean {
        return entity.message.requestId == consumer.requestId
    }

}
