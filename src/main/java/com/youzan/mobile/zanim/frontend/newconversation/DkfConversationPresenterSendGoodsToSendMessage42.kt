/*
 * Builds the delivered entity from the owner's local message rather than the sent one, copying in
 * only msgId and canRecall, and moves delivery state from 0 to 1.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message

internal class DkfConversationPresenterSendGoodsToSendMessage42(val owner: DkfConversationPresenterSendGoodsToSendMessage4, val sent: Message) : Function1<MessageEntity, MessageEntity> {
    override fun invoke(message: MessageEntity): MessageEntity {
        return message.copy(message = owner.message.copy(msgId = sent.msgId, canRecall = sent.canRecall), deliveryState = 1)
    }
}
