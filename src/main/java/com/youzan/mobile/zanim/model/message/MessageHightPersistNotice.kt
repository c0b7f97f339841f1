/*
 * Gson model of a persistent notice: a biz value plus rich text items, each pairing normal and
 * highlighted text with an optional attachment.
 */
package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.zanim.model.Message

@Keep
data class MessageHightPersistNotice(
        @SerializedName("biz") var biz: String?,
        @SerializedName("texts") val texts: List<RichTextItem>?) {

    @Keep
    data class RichTextItem(
            @SerializedName("normal_text", alternate = ["normalText"]) val normalText: String?,
            @SerializedName("hight_text", alternate = ["hightText"]) val hightText: String?,
            @SerializedName("attachments") val attachments: Attachment? = null
    )

    /**
     * Optional source message, plain text and background colours, and a link URL.
     */
    @Keep
    data class Attachment(
            @SerializedName("sourceMsg") val message: Message? = null,
            @SerializedName("plain_text_color") val plainTextColor: String? = null,
            @SerializedName("background_color") val backgroundColor: String? = null,
            @SerializedName("link_url") val linkUrl: String? = null
    )
}
