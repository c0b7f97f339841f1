package com.youzan.mobile.zanim.frontend.groupmanage

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

/**
 * All groups of one scope (team, personal or both), under "response".
 */
data class GroupListResponse(
        @SerializedName("response")
        val response: List<GroupEntity>
) : BaseResponse()
