/*
 * Multiplies by 100 before dividing, in Long arithmetic, so 1 of 3 gives 33 rather than 0; the
 * entity's other fields are copied unchanged.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class DkfConversationPresenterSendMediaMessageUpdateProgress1Result2(val wrote: Long, val length: Long) : Function1<MessageEntity, MessageEntity> {
    override fun invoke(message: MessageEntity): MessageEntity {
        return message.copy(deliveryProgress = (wrote * 100 / length).toInt())
    }
}
