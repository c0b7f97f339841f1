/*
 * Gson model that reads "response" as a boolean success flag; @Keep stops shrinking tools from
 * removing or renaming it.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

@Keep
data class UpdateResponse(
        @SerializedName("response")
        val response: Boolean
) : BaseResponse()
