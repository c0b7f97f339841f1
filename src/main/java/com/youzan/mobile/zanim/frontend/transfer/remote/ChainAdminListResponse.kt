/*
 * Gson model for a paged admin list, shaped like AdminListResponse, but it reads the paginator's
 * total from camel-case "totalCount" and also carries the current page and page size.
 */
package com.youzan.mobile.zanim.frontend.transfer.remote

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.frontend.transfer.Admin

data class ChainAdminListResponse(
        @SerializedName("response")
        var data: Data? = null
) : BaseResponse() {
    /**
     * Yields 0 whenever data or its paginator is null.
     */
    fun totalCount(): Int = data?.pageIndicator?.totalNum ?: 0

    data class PageIndicator(
            @SerializedName("totalCount")
            val totalNum: Int,

            @SerializedName("page")
            val page: Int,

            @SerializedName("pageSize")
            val pageSize: Int
    )

    data class Data(
            @SerializedName("items")
            val items: List<Admin>?,

            @SerializedName("paginator")
            val pageIndicator: PageIndicator?
    )
}
