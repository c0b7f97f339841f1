/*
 * Creates the row for a coupon message by inflating the coupon layout into a
 * MessageCouponViewHolder. The three-minute time rule is inherited from BaseItemView.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageCouponViewHolder

/**
 * 优惠券消息
 */
class MessageCouponItemView : BaseItemView<MessageCouponViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageCouponViewHolder {
        // The parent is used only for layout params and is not attached here.
        val rootView = layoutInflater.inflate(R.layout.zanim_message_item_coupon, viewGroup, false)
        return MessageCouponViewHolder(rootView)
    }

}
