/*
 * Predicate that reports whether a message entity wraps a message whose isSelf flag is set.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

internal object DkfConversationFragmentIsSelfMessageLambda : (MessageEntity) -> Boolean {
    override fun invoke(entity: MessageEntity): Boolean = entity.message.isSelf
}
