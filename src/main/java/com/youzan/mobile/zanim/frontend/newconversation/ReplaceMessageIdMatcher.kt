/*
 * Matches entities whose message msgId equals pushMessage's msgId; a null pushMessage makes the
 * right-hand side null.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message
import kotlin.jvm.functions.Function1

internal class ReplaceMessageIdMatcher(private val pushMessage: Message?) : Function1<MessageEntity, Boolean> {

    override operator fun invoke(messageEntity: MessageEntity): Boolean {
        return messageEntity.message.msgId == pushMessage?.msgId
    }
}
