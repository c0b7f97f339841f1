/*
 * Maps each message to the binder class of the first MessageCard whose predicate accepts it, so
 * the order of cards sets their priority. A message that no card accepts, including any message
 * when cards is empty, falls back to MessageUnknownItemView.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageUnknownItemView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.ClassLinker

class MessageClassLinker(val cards: List<MessageCard>) : ClassLinker<MessageEntity> {

    override fun index(position: Int, messageEntity: MessageEntity): Class<out ItemViewBinder<MessageEntity, *>> {
        cards.forEach {
            if (it.predicate(messageEntity!!)) {
                return it.binder.javaClass
            }
        }
        return MessageUnknownItemView::class.java
    }
}
