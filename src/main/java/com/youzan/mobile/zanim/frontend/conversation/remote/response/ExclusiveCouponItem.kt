package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One coupon of an exclusive coupon list message, with its texts already formatted by the server.
 */
@Keep
data class ExclusiveCouponItem(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("valueCopyWriting")
        val valueCopyWriting: String? = null,
        @SerializedName("unitCopyWriting")
        val unitCopyWriting: String? = null,
        @SerializedName("thresholdCopyWriting")
        val thresholdCopyWriting: String? = null,
        @SerializedName("fetchUrl")
        val fetchUrl: String? = null
)
