package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep

/**
 * One coupon the marketing weex page hands back when coupons are picked for a customer: its id,
 * its fetch link and its texts, which the conversation sends as a text or a coupon-list card.
 */
@Keep
data class ExclusiveCouponItemFromWeex(
        val couponId: Long = 0,
        var shareUrl: String = "",
        val title: String = "",
        val formatContent: String = "",
        val valueText: String = "",
        val valueUnit: String = ""
)
