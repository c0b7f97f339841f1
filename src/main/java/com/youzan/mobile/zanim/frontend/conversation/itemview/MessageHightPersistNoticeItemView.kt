/*
 * Creates the high-risk notice row. The host fragment, the conversation id and an optional QR-code
 * callback reach every holder it creates.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageHightPersistNoticeItemViewHolder
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationFragment

/**
 * 高危通知
 */
class MessageHightPersistNoticeItemView(val host: DkfConversationFragment, val conversationId: String, private val getAndSendQrCode: (() -> Unit)? = null) : BaseItemView<MessageHightPersistNoticeItemViewHolder>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageHightPersistNoticeItemViewHolder {
        val view = layoutInflater.inflate(R.layout.zanim_message_item_hight_notice, viewGroup, false)
        // Every holder made by this binder shares the same host and conversationId, which are
        // fixed when the binder is built.
        return MessageHightPersistNoticeItemViewHolder(view, host, conversationId, getAndSendQrCode)
    }
}
