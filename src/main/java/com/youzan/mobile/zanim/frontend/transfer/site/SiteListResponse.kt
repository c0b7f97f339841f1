package com.youzan.mobile.zanim.frontend.transfer.site

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

/**
 * Gson fills data from the body's "response" object, which holds the site items and a paginator.
 * For total count and page size, the paginator accepts both snake_case and camelCase keys.
 */
data class SiteListResponse(@SerializedName("response") var data: Data? = null) : BaseResponse() {

    data class Data(
        @SerializedName("items")
        val items: List<SiteEntity>,
        @SerializedName("paginator")
        val pageIndicator: PageIndicator)

    data class PageIndicator(
        @SerializedName(value = "total_count", alternate = ["totalCount"])
        val totalNum: Int,
        @SerializedName("page")
        val page: Int,
        @SerializedName(value = "page_size", alternate = ["pageSize"])
        val pageSize: Int)
}
