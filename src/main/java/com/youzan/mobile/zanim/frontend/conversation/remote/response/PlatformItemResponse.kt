/*
 * Maps a reply whose "response" key is a single Boolean, alongside the fields it inherits from
 * BaseResponse.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class PlatformItemResponse(
        @SerializedName("response") val response: Boolean
) : BaseResponse()
