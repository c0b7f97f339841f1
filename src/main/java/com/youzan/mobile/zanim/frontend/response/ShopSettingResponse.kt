/*
 * Gson decodes a BaseResponse whose "response" object carries a blacklist flag and a nullable
 * distribution type string.
 */
package com.youzan.mobile.zanim.frontend.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

/**
 * The response stays null when the payload has no "response" object, so callers must check it
 * before reading the flags.
 */
data class ShopSettingResponse(
        @SerializedName("response")
        val response: Response?
) : BaseResponse() {


    data class Response(
            @SerializedName("is_in_blacklist")
            val inBlackList: Boolean = false,
            @SerializedName("target_distribution_type")
            val targetDistributionType: String?
    )
}
