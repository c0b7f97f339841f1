/*
 * Creates the holder for a recommended-goods message from its dedicated layout. It needs no
 * callbacks and keeps no state, so each call simply returns a fresh holder.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageRecommendGoodsViewHolder

class MessageRecommendGoodsItemView : BaseItemView<MessageRecommendGoodsViewHolder>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageRecommendGoodsViewHolder {
        // attachToRoot is false, so the parent is used only for layout parameters.
        return MessageRecommendGoodsViewHolder(layoutInflater.inflate(R.layout.zanim_message_item_recommend_goods, viewGroup, false))
    }
}
