package com.youzan.mobile.account.model.captcha

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped response that defaults to code -1 and an empty SlidingCheckData. nodeError()
 * delegates to data and throws if the JSON held a null data.
 */
data class SlidingCheckResponse(
        @SerializedName("code")
        val code: Int = -1,
        @SerializedName("msg")
        val msg: String? = "default message",
        @SerializedName("data")
        val data: SlidingCheckData? = SlidingCheckData()
) {
    fun nodeError() = data!!.nodeError()
}
