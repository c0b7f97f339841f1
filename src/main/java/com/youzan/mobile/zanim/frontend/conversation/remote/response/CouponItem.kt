package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A coupon offered in a coupon message. preferentialType 1 is an amount off (denominations in
 * cents), 2 a discount (in tenths); other types exchange goods.
 */
@Keep
data class CouponItem(
        @SerializedName("id")
        val id: Long = 0L,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("preferential_type")
        val preferentialType: Int = 0,
        @SerializedName("denominations")
        val denominations: Long = 0L,
        @SerializedName("discount")
        val discount: Long = 0L,
        @SerializedName("formative_context")
        val formativeContext: String? = null,
        @SerializedName("valid_start_time")
        val validStartTime: Long = 0L,
        @SerializedName("valid_end_time")
        val validEndTime: Long = 0L,
        @SerializedName("attachments")
        val attachments: Attachments? = null
) {
    /**
     * Where the coupon was handed out from, echoed in the receive-success notice.
     */
    @Keep
    data class Attachments(
            @SerializedName("source")
            val source: String? = null,
            @SerializedName("id")
            val id: String? = null
    )
}
