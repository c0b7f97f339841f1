/*
 * Replaces a matched entity's message with the pushed one using copy, so the entity's other fields
 * stay as they were.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message

private class DkfConversationPresenterRevertDisposable92(val pushMessage: Message)
    : Function1<MessageEntity, MessageEntity> {
    override fun invoke(entity: MessageEntity) = entity.copy(message = pushMessage)
}
