/*
 * Pairs a multitype item binder with the predicate that picks which messages that binder renders.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import me.drakeet.multitype.ItemViewBinder

data class MessageCard(val binder: ItemViewBinder<MessageEntity, *>, val predicate: (MessageEntity) -> Boolean)
