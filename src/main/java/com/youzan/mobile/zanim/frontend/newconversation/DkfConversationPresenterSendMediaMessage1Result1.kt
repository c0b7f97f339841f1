/*
 * Selects the entity whose message has the same requestId as the owning subscribe handler, which
 * links the pending row to its send.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class DkfConversationPresenterSendMediaMessage1Result1(val owner: DkfConversationPresenterSendMediaMessage1) : Function1<MessageEntity, Boolean> {
    override fun invoke(message: MessageEntity): Boolean {
        return message.message.requestId == owner.requestId
    }
}
