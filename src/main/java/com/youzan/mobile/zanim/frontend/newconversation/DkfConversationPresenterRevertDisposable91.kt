/*
 * Matches a list entity to a pushed message by msgId; when the pushed message is null, no entity
 * matches.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message

private class DkfConversationPresenterRevertDisposable91(val pushMessage: Message?)
    : Function1<MessageEntity, Boolean> {
    override fun invoke(entity: MessageEntity): Boolean {
        val msgId = entity.message.msgId
        return pushMessage != null && msgId == pushMessage.msgId
    }
}
