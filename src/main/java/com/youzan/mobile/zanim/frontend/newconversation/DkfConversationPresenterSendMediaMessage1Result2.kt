package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * Resets an existing media entity with the same request id to delivery state 0.
 */
internal object DkfConversationPresenterSendMediaMessage1Result2 : Function1<MessageEntity, MessageEntity> {
    override fun invoke(message: MessageEntity): MessageEntity {
        // same delivery state a newly appended entity starts with
        return message.copy(deliveryState = 0)
    }
}
