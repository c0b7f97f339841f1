/*
 * Gson model for a paged admin list: the JSON "response" object maps to Data, which holds the
 * admins under "items" and a paginator whose "total_count" feeds totalCount().
 */
package com.youzan.mobile.zanim.frontend.transfer.remote

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.frontend.transfer.Admin

data class AdminListResponse(
        @SerializedName("response")
        var data: Data? = null
) : BaseResponse() {
    /**
     * Falls back to 0 when the response body or its paginator is absent.
     */
    fun totalCount(): Int = data?.pageIndicator?.totalNum ?: 0

    data class PageIndicator(
            @SerializedName("total_count")
            val totalNum: Int
    )

    data class Data(
            @SerializedName("items")
            val items: List<Admin>?,

            @SerializedName("paginator")
            val pageIndicator: PageIndicator?
    )
}
