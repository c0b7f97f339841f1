/*
 * Bundles what handlers need: the conversation id, the sender and an Android Context. Both
 * handlers require a non-null sender, and the image handler also needs a non-null Context.
 */
package com.youzan.mobile.zanim.frontend.newconversation.messageAPI

import android.content.Context

import androidx.annotation.Keep

import com.youzan.mobile.zanim.frontend.newconversation.base.IMessageSender
import com.youzan.mobile.zanim.model.ConversationId

@Keep
data class MessageContext(
    val conversationId: ConversationId?, val messageSender: IMessageSender?, val context: Context?
)
