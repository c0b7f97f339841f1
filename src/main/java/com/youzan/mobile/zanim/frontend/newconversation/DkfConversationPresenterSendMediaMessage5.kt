/*
 * On a successful send, tracks an event tagged with the message type, then updates the entity
 * found by requestId with msgId and canRecall from the sent result.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.getBasicParamsWith
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.model.Message
import io.reactivex.functions.Consumer

internal class DkfConversationPresenterSendMediaMessage5(val presenter: DkfConversationPresenter, val messageType: String, val requestId: String, val message: Message) : Consumer<Message> {
    override fun accept(it: Message) {
        "subscribe ${Factory.get().gson.toJson(it)}"
        // The event is tracked before the list update, so it is recorded even when no entity
        // matches requestId.
        presenter.app.imAnalysisTrackInternal(Analysis.ZIM_MESSAGE_SEND_CLICK, getBasicParamsWith(
                "msgtype", messageType
        ))
        presenter.dataSource?.replaceMessage(DkfConversationPresenterSendMediaMessage51(this),
                DkfConversationPresenterSendMediaMessage52(this, it))
    }
}
