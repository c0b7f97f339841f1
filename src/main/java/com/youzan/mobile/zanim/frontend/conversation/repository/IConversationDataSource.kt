/*
 * Lists what a conversation message source offers: replacing matched messages through a transform,
 * appending one or many, reading the held list, and fetching older messages.
 */
package com.youzan.mobile.zanim.frontend.conversation.repository

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message
import io.reactivex.Observable

interface IConversationDataSource {

    fun replaceMessage(
        predicate: (MessageEntity) -> Boolean,
        transform: (MessageEntity) -> MessageEntity
    ): Boolean

    fun replaceMessages(
        predicate: (MessageEntity) -> Boolean,
        transform: (MessageEntity) -> MessageEntity
    )

    fun appendMessage(message: MessageEntity)

    fun appendMessages(messages: List<MessageEntity>)

    /**
     * The messages the source holds, oldest first.
     */
    val messages: List<MessageEntity>

    /**
     * Emits model messages rather than entities.
     */
    fun fetchOlderMessage(): Observable<List<Message>>

    fun compensateMessage()
}
