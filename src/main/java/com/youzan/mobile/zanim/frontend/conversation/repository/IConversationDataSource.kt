package com.youzan.mobile.zanim.frontend.conversation.repository

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message
import io.reactivex.Single

interface IConversationDataSource {

    /**
     * Returns a Boolean, unlike replaceMessages, which returns nothing.
     */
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
     * Returns a mutable list, so callers can change what the source holds.
     */
    fun getMessages(): MutableList<MessageEntity>

    fun fetchOlderMessage(): Single<MutableList<Message>>

    fun compensateMessage()
}
