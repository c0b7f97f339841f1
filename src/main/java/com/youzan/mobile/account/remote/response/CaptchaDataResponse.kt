/*
 * Envelope for a captcha image request: status code, message and captcha data.
 */
package com.youzan.mobile.account.remote.response

import com.google.gson.annotations.SerializedName

data class CaptchaDataResponse(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("msg")
    val msg: String? = "default message",
    @SerializedName("data")
    val data: CaptchaData? = CaptchaData()
) {
    /**
     * Only code 0 counts as success; a reply without a code keeps -1 and fails.
     */
    fun ok(): Boolean = code == 0
    /**
     * The !! throws NullPointerException if the JSON sent "data" as null, so call it only after a
     * successful reply.
     */
    fun realData(): CaptchaObtainInfoResult? = data!!.captchaObtainInfoResult
}
