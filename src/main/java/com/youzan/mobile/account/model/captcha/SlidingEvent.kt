package com.youzan.mobile.account.model.captcha

import com.google.gson.annotations.SerializedName

/**
 * One sliding sample, made of position mx and my plus timestamp ts, serialized under those same
 * JSON keys.
 */
data class SlidingEvent(
        @SerializedName("mx")
        val mx: Int,
        @SerializedName("my")
        val my: Int,
        @SerializedName("ts")
        val ts: Long
)
