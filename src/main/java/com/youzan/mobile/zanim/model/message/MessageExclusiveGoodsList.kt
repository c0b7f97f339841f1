package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.zanim.frontend.conversation.remote.response.ExclusiveCouponItem

/**
 * Content of a "coupon_list" message.
 */
@Keep
data class MessageExclusiveGoodsList(
        @SerializedName("data")
        val recommendGoodsList: List<ExclusiveCouponItem>? = null
)
