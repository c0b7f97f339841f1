/*
 * Gson model of a mini program card with a cover, path, app id and title, all nullable.
 */
package com.youzan.mobile.zanim.model.message

import com.google.gson.annotations.SerializedName

data class MessageMiniProgram(
        @SerializedName("cover") val cover: String?,
        @SerializedName("path") val path: String?,
        @SerializedName("appId") val appId: String?,
        @SerializedName("title") val title: String?
)
