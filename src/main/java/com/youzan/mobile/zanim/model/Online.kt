/*
 * Holds one agent's online state as parsed by Gson: mobile and web presence flags, a reception cap
 * and an integer status.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class Online(
        @SerializedName("isMobileOnline")
        val isMobileOnline: Boolean,
        @SerializedName("isWebOnline")
        val isWebOnline: Boolean,
        @SerializedName("receiveNumberMax")
        val receiveNumberMax: Int,
        @SerializedName("status")
        val status: Int
)
