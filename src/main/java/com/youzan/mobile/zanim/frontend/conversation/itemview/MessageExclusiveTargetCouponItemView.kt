/*
 * Exclusive-coupon binder whose isSelf is always false, so it takes the target layout.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

class MessageExclusiveTargetCouponItemView(showUnread: Boolean) : MessageExclusiveCouponItemView(false) {
    private var isSelf = false

    override fun isSelf(): Boolean {
        return isSelf
    }
}
