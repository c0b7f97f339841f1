/*
 * Maps a permission reply: the BaseResponse fields plus a "response" object whose "acl" key is
 * read as a list of strings.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class PermissionResponse(
        @SerializedName("response")
        val response: Result
) : BaseResponse() {
    data class Result(
            @SerializedName("acl")
            val acl: List<String>
    )
}
