/*
 * Creates the holder for a message describing a page source by inflating the page-source layout.
 * It passes nothing besides the view.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageSourcePageItemViewHolder

class MessageSourcePageItemView : BaseItemView<MessageSourcePageItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageSourcePageItemViewHolder {
        return MessageSourcePageItemViewHolder(inflater.inflate(R.layout.zanim_message_item_page_source, parent, false))
    }
}
