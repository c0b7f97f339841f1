/*
 * Resets a matched entity's delivery state to 0 when a message with the same request id is sent
 * again.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal object SendMessageEntityResetMapper : (MessageEntity) -> MessageEntity {
    override fun invoke(entity: MessageEntity): MessageEntity {
        return entity.copy(deliveryState = 0)
    }
}
