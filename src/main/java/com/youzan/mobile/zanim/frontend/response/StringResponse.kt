/*
 * Gson maps the nullable JSON string "response" onto a BaseResponse subclass.
 */
package com.youzan.mobile.zanim.frontend.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class StringResponse(
        @SerializedName("response")
        val response: String?
) : BaseResponse()
