/*
 * Carries the captcha image addresses and the vertical offset cy used to place the small piece.
 */
package com.youzan.mobile.account.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave the addresses empty and cy at 0.
 */
data class CaptchaObtainInfoResult(
    @SerializedName("bigUrl")
    val bigUrl: String? = "",
    @SerializedName("cy")
    val cy: Int = 0,
    @SerializedName("originUrl")
    val originUrl: String? = "",
    @SerializedName("smallUrl")
    val smallUrl: String? = ""
)
