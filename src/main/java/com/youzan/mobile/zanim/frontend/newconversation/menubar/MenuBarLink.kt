/*
 * Gson-mapped link record. @SerializedName binds the snake_case JSON keys to camelCase properties,
 * and every field is nullable.
 */
package com.youzan.mobile.zanim.frontend.newconversation.menubar

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MenuBarLink(
    @SerializedName("link_id") val linkId: String?,
    @SerializedName("link_type") val linkType: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("link_title") val linkTitle: String?,
    @SerializedName("link_url") val linkUrl: String?,
    @SerializedName("alias") val alias: String?
)
