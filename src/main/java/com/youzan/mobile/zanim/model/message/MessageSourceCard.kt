/*
 * Models the card that tells where a buyer came from. Because every parameter of both classes has
 * a default, Kotlin gives each a no-argument constructor, which Gson uses, so any key missing from
 * the JSON keeps its null (or 0) default instead of failing.
 */
package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Content of a "sourcecard" message: where the buyer came from (source "goods", "order" or
 * "page"), through which end point and site, with the goods, order or page in detail_2.
 */
@Keep
data class MessageSourceCard(
        @SerializedName("source")
        val source: String? = null,
        @SerializedName("endPoint")
        val endPoint: String? = null,
        @SerializedName("siteName")
        val siteName: String? = null,
        @SerializedName("detail_2")
        val detail_2: Detail? = null
) {
    /**
     * One shape serves goods, orders and pages alike, so readers should expect any of these fields
     * to be null, and piece to be 0, for a given card.
     */
    @Keep
    data class Detail(
            @SerializedName("alias")
            val alias: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("desc")
            val desc: String? = null,
            @SerializedName("imgs")
            val imgs: List<String>? = null,
            @SerializedName("price")
            val price: String? = null,
            @SerializedName("orderNo")
            val orderNo: String? = null,
            @SerializedName("piece")
            val piece: Int = 0,
            @SerializedName("fromShopName")
            val fromShopName: String? = null
    )
}
