/*
 * Exclusive-coupon binder whose isSelf is always true, so it takes the self layout.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

class MessageExclusiveSelfCouponItemView(showUnread: Boolean) : MessageExclusiveCouponItemView(showUnread) {
    private val isSelf = true

    override fun isSelf(): Boolean {
        return isSelf
    }
}
