package com.youzan.mobile.account.model.captcha

import com.google.gson.annotations.SerializedName

/**
 * Request body with cx, cy, scale and an optional list of SlidingEvent samples, all serialized
 * under identical JSON key names.
 */
data class SlidingRequestModel(
        @SerializedName("cx")
        val cx: Int,
        @SerializedName("cy")
        val cy: Int,
        @SerializedName("scale")
        val scale: Float,
        @SerializedName("slidingEvents")
        val slidingEvents: List<SlidingEvent>?
)
