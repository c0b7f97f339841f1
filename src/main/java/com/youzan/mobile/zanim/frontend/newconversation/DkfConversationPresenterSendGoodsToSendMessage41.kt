/*
 * Selects the entity whose message has the same requestId as the owning success handler, so only
 * that send's pending row is updated.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class DkfConversationPresenterSendGoodsToSendMessage41(val owner: DkfConversationPresenterSendGoodsToSendMessage4) : Function1<MessageEntity, Boolean> {
    override fun invoke(message: MessageEntity): Boolean {
        return message.message.requestId == owner.requestId
    }
}
