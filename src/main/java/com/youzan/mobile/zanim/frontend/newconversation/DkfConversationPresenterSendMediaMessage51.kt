/*
 * Selects the entity whose message has the same requestId as the owning success handler, so only
 * that send's row is marked delivered.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class DkfConversationPresenterSendMediaMessage51(val owner: DkfConversationPresenterSendMediaMessage5) : Function1<MessageEntity, Boolean> {
    override fun invoke(message: MessageEntity): Boolean {
        return message.message.requestId == owner.requestId
    }
}
