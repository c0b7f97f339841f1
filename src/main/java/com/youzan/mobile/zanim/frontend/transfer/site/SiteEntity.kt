/*
 * Holds one selectable site row that Gson can read from either id/name or kdtId/shopName keys,
 * with a fixed default name.
 */
package com.youzan.mobile.zanim.frontend.transfer.site

import com.google.gson.annotations.SerializedName

data class SiteEntity(
        @SerializedName("biz")
        var biz: String? = null,
        @SerializedName("id", alternate = ["kdtId"])
        var id: String? = null,
        @SerializedName("name", alternate = ["shopName"])
        var name: String? = "示例店铺"
) {
}
