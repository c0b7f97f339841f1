/*
 * Envelope for a captcha session request, whose data is a single string.
 */
package com.youzan.mobile.account.remote.response

import com.google.gson.annotations.SerializedName

data class CaptchaSessionResponse(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("msg")
    val msg: String? = "default message",
    @SerializedName("data")
    val data: String? = ""
) {
    /**
     * Success means code 0; the default -1 makes a reply without a code fail.
     */
    fun ok(): Boolean = code == 0
}
