/*
 * Creates the holder for a persistent notice message by inflating the notice layout. The item view
 * has no constructor parameters and keeps no state between holders.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessagePersistNoticeItemViewHolder

class MessagePersistNoticeItemView : BaseItemView<MessagePersistNoticeItemViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessagePersistNoticeItemViewHolder {
        // Only the inflated view is passed on, so the holder receives no callbacks from here.
        return MessagePersistNoticeItemViewHolder(layoutInflater.inflate(R.layout.zanim_message_item_notice, viewGroup, false))
    }

}
