/*
 * Handles a successful send. It records an analytics event with the message type. It then updates
 * the list entity for this request id with data from the server's reply.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.getBasicParamsWith
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.model.Message

import io.reactivex.functions.Consumer

internal class SendMessageSuccessConsumer(val presenter: DkfConversationPresenter,
                                         val messageType: String,
                                         val requestId: String,
                                         val message: Message) : Consumer<Message> {
    override fun accept(sentMessage: Message) {
        presenter.app.imAnalysisTrackInternal(Analysis.ZIM_MESSAGE_SEND_CLICK, getBasicParamsWith("msgtype", messageType))
        // Matches by request id, because the local entry's msgId is replaced only by this mapper.
        presenter.dataSource?.replaceMessage(SendMessageSuccessMatcher(this), SendMessageSuccessMapper(this, sentMessage))
    }
}
