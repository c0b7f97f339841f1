/*
 * Asks the socket API for a conversation's status on a channel and sends each result to the
 * in-conversation or out-of-conversation callback. Errors are only printed.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.annotation.SuppressLint
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.ext.then

/**
 * 查询当前渠道issue的状态
 */
object ConversationStatusManager {

    /**
     * The returned subscription is not kept, and this annotation silences the lint warning about
     * the ignored result.
     */
    @SuppressLint("CheckResult")
    fun checkConversationStatus(
            channel: String,
            conversationId: String,
            inConversationBlock: () -> Unit,
            outConversationBlock: (() -> Unit)? = null) {
        Factory.get().socketApi.getConversationStatus(channel.then("channel"),
                conversationId)
                .subscribe(ConversationStatusConsumer(inConversationBlock, outConversationBlock), ConversationStatusErrorConsumer)
    }
}
