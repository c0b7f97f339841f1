/*
 * Runs on subscription and puts the outgoing message into the data source in delivery state 0: an
 * entity with the same requestId is reset if one exists, otherwise a new one is appended.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer


internal class DkfConversationPresenterSendMediaMessage1(val presenter: DkfConversationPresenter, val requestId: String, val message: Message, val meta: Map<String, Any?>) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        val successed = presenter.dataSource?.replaceMessage(DkfConversationPresenterSendMediaMessage1Result1(this),
                DkfConversationPresenterSendMediaMessage1Result2) ?: false
        successed.toString()
        // The result is false when the data source is null or nothing matches requestId; only then
        // is a new entity with the meta map added.
        if (!successed) {
            // toMutableMap makes a new map, so later changes to the entity's meta leave the
            // caller's map untouched.
            val entity = MessageEntity(message = message,
                    meta = meta.toMutableMap())
            entity.deliveryState = 0
            presenter.dataSource?.appendMessage(entity)
        }
    }
}
