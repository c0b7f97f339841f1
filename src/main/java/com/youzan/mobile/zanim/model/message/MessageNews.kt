/*
 * Gson-mapped news message with a title, a cover attachment URL and a link URL, each nullable.
 */
package com.youzan.mobile.zanim.model.message

import com.google.gson.annotations.SerializedName

data class MessageNews(
    @SerializedName("title")
    val title: String?,
    @SerializedName("cover_attachment_url")
    val attachmentUrl: String?,
    @SerializedName("url")
    val url: String?
)
