/*
 * Gson model for one announcement; the JSON field "content" maps to items.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Announcement(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("content")
        val items: List<AnnouncementItem>?
)
