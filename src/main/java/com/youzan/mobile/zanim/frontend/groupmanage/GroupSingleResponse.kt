package com.youzan.mobile.zanim.frontend.groupmanage

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

/**
 * The group just added, under "response".
 */
data class GroupSingleResponse(
        @SerializedName("response")
        val response: GroupEntity
) : BaseResponse()
