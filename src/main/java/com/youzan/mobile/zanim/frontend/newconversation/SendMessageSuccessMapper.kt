/*
 * Builds the delivered version of a pending entity from the locally composed message and the
 * server's reply.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.model.Message

internal class SendMessageSuccessMapper(private val consumer: SendMessageSuccessConsumer,
                                       private val sentMessage: Message) : (MessageEntity) -> MessageEntity {
    override fun invoke(entity: MessageEntity): MessageEntity {
        // A risk-rejected reply is tracked with its content and user id; the == true test treats
        // null as not rejected.
        if (sentMessage.isRiskRejectTip == true) {
            consumer.presenter.app.imAnalysisTrackInternal("ZIM_SEND_RISK_REJECTED_MESSAGE",
                    mapOf("content" to sentMessage.content, "userid" to sentMessage.userId.toString()))
        }
        // Keeps the local message's content and takes only msgId, the recall flag and the risk
        // fields from the reply. Setting deliveryState to 1 replaces the 0 set when sending.
        return entity.copy(
                message = consumer.message.copy(msgId = sentMessage.msgId,
                        canRecall = sentMessage.canRecall,
                        isRiskRejectTip = sentMessage.isRiskRejectTip,
                        riskRejectTipMsg = sentMessage.riskRejectTipMsg),
                deliveryState = 1
        )
    }
}
