package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.model.Message

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

/**
 * Runs when the send is subscribed to, so the message shows in the list before the network reply
 * arrives.
 */
internal class SendMessageConsumer(val presenter: DkfConversationPresenter,
                                  val requestId: String,
                                  val message: Message) : Consumer<Disposable> {
    /**
     * If dataSource is null, the replace yields false and the append is skipped too, so nothing is
     * shown.
     */
    override fun accept(disposable: Disposable) {
        // Reset an already listed message with the same request id, otherwise append it as a new entry
        if (!(presenter.dataSource?.replaceMessage(SendMessageRequestIdMatcher(this), SendMessageEntityResetMapper) ?: false)) {
            presenter.dataSource?.appendMessage(MessageEntity(message).also {
                it.deliveryState = 0
            })
        }
    }

}
