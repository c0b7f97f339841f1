/*
 * Holds a captcha type code and the images needed to show that captcha.
 */
package com.youzan.mobile.account.remote.response

import com.google.gson.annotations.SerializedName

/**
 * A missing captchaType stays -1; a missing info block becomes an empty one.
 */
data class CaptchaData(
    @SerializedName("captchaType")
    val captchaType: Int = -1,
    @SerializedName("captchaObtainInfoResult")
    val captchaObtainInfoResult: CaptchaObtainInfoResult? = CaptchaObtainInfoResult()
)
