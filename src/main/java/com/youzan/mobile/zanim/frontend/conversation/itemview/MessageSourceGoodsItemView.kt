/*
 * Creates the holder for a message describing a goods source by inflating its own layout. No
 * callbacks or state are involved, so every call returns a fresh holder.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageSourceGoodsItemViewHolder

class MessageSourceGoodsItemView : BaseItemView<MessageSourceGoodsItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageSourceGoodsItemViewHolder {
        return MessageSourceGoodsItemViewHolder(inflater.inflate(R.layout.zanim_message_item_goods_source, parent, false))
    }
}
