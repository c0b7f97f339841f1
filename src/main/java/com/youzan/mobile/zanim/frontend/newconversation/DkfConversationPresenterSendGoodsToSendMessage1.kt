/*
 * Runs on subscription, when accept receives the Disposable, and puts the outgoing message into
 * the data source in delivery state 0 before any send result arrives.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class DkfConversationPresenterSendGoodsToSendMessage1(val presenter: DkfConversationPresenter, val requestId: String, val message: Message) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        val result = presenter.dataSource?.replaceMessage(DkfConversationPresenterSendGoodsToSendMessage1Result1(this),
                DkfConversationPresenterSendGoodsToSendMessage1Result2) ?: false
        // The result is false when the data source is null or no entity matches requestId, and
        // then a new entity is appended; otherwise the existing match has already been reset to
        // state 0.
        if (!result) {
            val entity = MessageEntity(message)
            entity.deliveryState = 0
            presenter.dataSource?.appendMessage(entity)
        }
    }
}
