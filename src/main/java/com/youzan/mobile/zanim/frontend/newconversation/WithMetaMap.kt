/*
 * Returns a copy of the entity whose meta is a new HashMap filled from the captured map, so adding
 * or removing keys in one map does not change the other.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal class WithMetaMap constructor(private val metaMap: Map<String, Any>) : Function1<MessageEntity, MessageEntity> {
    override fun invoke(entity: MessageEntity): MessageEntity = entity.copy(meta = HashMap<String, Any?>(metaMap))
}
