/*
 * On a successful send, finds the entity by requestId and replaces it with the locally built
 * message, taking msgId and canRecall from the sent result and setting delivery state 1.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.model.Message
import io.reactivex.functions.Consumer

internal class DkfConversationPresenterSendGoodsToSendMessage4(val presenter: DkfConversationPresenter, val requestId: String, val message: Message) : Consumer<Message> {
    override fun accept(sent: Message) {
        presenter.dataSource?.replaceMessage(DkfConversationPresenterSendGoodsToSendMessage41(this),
                DkfConversationPresenterSendGoodsToSendMessage42(this, sent))
    }
}
