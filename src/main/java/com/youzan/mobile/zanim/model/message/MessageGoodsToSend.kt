/*
 * Gson model of goods to send, holding a title, cover, link and price, all nullable.
 */
package com.youzan.mobile.zanim.model.message

import com.google.gson.annotations.SerializedName

data class MessageGoodsToSend(
        @SerializedName("title") val title: String?,
        @SerializedName("cover") val cover: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("desc") val price: String?
)
