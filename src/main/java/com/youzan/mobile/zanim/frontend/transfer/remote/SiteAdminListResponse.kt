/*
 * Gson model for a site's admin list, where the JSON "response" field is itself the array of
 * admins rather than a paged object, so no total count is kept.
 */
package com.youzan.mobile.zanim.frontend.transfer.remote

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class SiteAdminListResponse(
        @SerializedName("response")
        val items: List<SiteAdmin>?
) : BaseResponse() {
    /**
     * Counts such as reception_num and reply_fans_count arrive as strings, and only status is a
     * plain Int.
     */
    data class SiteAdmin(

            @SerializedName("reception_num")
            val receptionNum: String? = "",

            @SerializedName("phone")
            val phone: String? = "",

            @SerializedName("nick_name")
            val nickName: String? = "",

            @SerializedName("admin_id")
            val adminId: String? = "",

            @SerializedName("reply_fans_count")
            val replyFansCount: String? = "",

            @SerializedName("avatar")
            val avatar: String? = "",

            @SerializedName("status")
            val status: Int
    )
}
