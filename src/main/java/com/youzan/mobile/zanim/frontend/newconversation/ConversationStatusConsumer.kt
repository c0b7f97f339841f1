/*
 * Turns each conversation status into a callback: the in-conversation block runs when the status
 * says the user is in conversation, otherwise the optional out block runs, or nothing if it is
 * null.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.model.ConversationStatus
import io.reactivex.functions.Consumer

internal class ConversationStatusConsumer(val inConversationBlock: () -> Unit,
                                          val outConversationBlock: (() -> Unit)?) : Consumer<ConversationStatus> {
    override fun accept(status: ConversationStatus) {
        if (status.isInConversation()) {
            inConversationBlock.invoke()
        } else {
            outConversationBlock?.invoke()
        }
    }
}
