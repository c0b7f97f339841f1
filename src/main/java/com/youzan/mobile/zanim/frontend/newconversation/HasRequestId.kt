/*
 * Predicate matching a message entity whose message's requestId equals the one given at
 * construction.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class HasRequestId constructor(private val requestId: String) : Function1<MessageEntity, Boolean> {
    override fun invoke(entity: MessageEntity): Boolean = entity.message.requestId == requestId
}
