/*
 * Tests whether an entity's message msgId is in the given list; contains uses equals, so a boxed
 * value of another numeric type does not match.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import kotlin.jvm.functions.Function1

internal class ReadCursorMsgIdFilter(private val msgIds: ArrayList<Any>) : Function1<MessageEntity, Boolean> {

    override operator fun invoke(messageEntity: MessageEntity): Boolean {
        return msgIds.contains(messageEntity.message.msgId)
    }
}
