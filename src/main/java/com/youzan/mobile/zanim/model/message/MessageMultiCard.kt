/*
 * Gson-mapped multi-article card message: a send timestamp plus a list of news entries, each
 * holding a nullable link, title, cover and description.
 */
package com.youzan.mobile.zanim.model.message

import com.google.gson.annotations.SerializedName

data class MessageMultiCard(
    @SerializedName("sent_at")
    val sendAt: Long,
    @SerializedName("news")
    val news: List<News>
) {
    data class News(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("cover")
        val cover: String?,
        @SerializedName("desc")
        val desc: String?
    )
}
