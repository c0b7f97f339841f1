/*
 * Gson maps the JSON field "response" to the Int property reult, on a BaseResponse subclass.
 */
package com.youzan.mobile.zanim.frontend.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class IntResponse(
        @SerializedName("response")
        val reult: Int
) : BaseResponse()
