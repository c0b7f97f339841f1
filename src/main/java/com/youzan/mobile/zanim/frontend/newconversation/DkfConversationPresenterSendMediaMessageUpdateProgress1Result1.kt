/*
 * Selects the entity whose message has the same requestId as the owning progress callback, so
 * progress goes only to that send's row.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class DkfConversationPresenterSendMediaMessageUpdateProgress1Result1(val owner: DkfConversationPresenterSendMediaMessageUpdateProgress1) : Function1<MessageEntity, Boolean> {
    override fun invoke(message: MessageEntity): Boolean {
        return message.message.requestId == owner.requestId
    }
}
