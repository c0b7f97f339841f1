/*
 * Gson-mapped recommended-goods card with link, cover, title, description, item id, and an
 * attachments object kept as raw JSON rather than parsed.
 */
package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these defaults; an explicit
 * JSON null still yields null.
 */
@Keep
data class MessageRecommendGoods(
    @SerializedName("link")
    val link: String?  = "",
    @SerializedName("cover")
    val cover: String?  = "",
    @SerializedName("title")
    val title: String?  = "",
    @SerializedName("desc")
    val desc: String?  = "",
    @SerializedName("item_id")
    val itemId: String?  = "",
    @SerializedName("attachments")
    val attachments: JsonObject? = null
)
