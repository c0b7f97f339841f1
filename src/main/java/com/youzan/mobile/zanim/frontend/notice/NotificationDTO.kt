/*
 * Gives the shape of a notification message's content JSON, which Alarm parses with Gson, with
 * each field bound to its JSON key by SerializedName.
 */
package com.youzan.mobile.zanim.frontend.notice

import com.google.gson.annotations.SerializedName

/**
 * Of these fields Alarm reads only isNotify and sound, and a null sound falls back to the system
 * alert.
 */
internal data class NotificationDTO(
    @SerializedName("noticeId") val noticeId: Long,
    @SerializedName("noticeType") val noticeType: Int,
    @SerializedName("noticeName") val noticeName: String?,
    @SerializedName("detailTitle") val detailTitle: String?,
    @SerializedName("detailDigest") val detailDigest: String?,
    @SerializedName("isNotify") val isNotify: Boolean,
    @SerializedName("isNotifyPad") val isNotifyPad: Boolean,
    @SerializedName("sound") val sound: String?,
    @SerializedName("soundPad") val soundPad: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("createdAt") val createdAt: Long,
    @SerializedName("extContent") val extContent: String?,
    @SerializedName("subType") val subType: Int)
