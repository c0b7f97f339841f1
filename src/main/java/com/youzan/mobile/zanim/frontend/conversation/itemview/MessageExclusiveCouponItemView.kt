/*
 * Base class for exclusive-coupon rows. A subclass's isSelf picks the self or the target layout
 * and also decides whether the unread mark is allowed.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageExclusiveCouponViewHolder

abstract class MessageExclusiveCouponItemView(private val showUnread: Boolean) : BaseItemView<MessageExclusiveCouponViewHolder>() {
    abstract fun isSelf(): Boolean

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageExclusiveCouponViewHolder {
        val view = if (isSelf()) {
            inflater.inflate(R.layout.zanim_message_item_exclusive_coupon, parent, false)
        } else {
            inflater.inflate(R.layout.zanim_message_item_target_exclusive_coupon, parent, false)
        }

        // Unread reaches the holder only for self coupons; a target coupon gets false whatever
        // showUnread is.
        return MessageExclusiveCouponViewHolder(view, isSelf(), isSelf() && showUnread)
    }
}
