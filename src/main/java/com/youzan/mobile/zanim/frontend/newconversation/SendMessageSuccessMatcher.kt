/*
 * Finds the pending entity whose message carries the request id the send started with.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class SendMessageSuccessMatcher(private val consumer: SendMessageSuccessConsumer) : (MessageEntity) -> Boolean {
    override fun invoke(entity: MessageEntity): Boolean {
        return entity.message.requestId == consumer.requestId
    }

}
