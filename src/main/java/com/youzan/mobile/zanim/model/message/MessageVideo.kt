package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Content of a "video" message: the video and its cover URLs (or local paths before upload), the
 * size in KB and the duration in seconds.
 */
@Keep
data class MessageVideo(
        @SerializedName("media")
        var media: String? = null,
        @SerializedName("thumb")
        var thumb: String? = null,
        @SerializedName("size")
        var size: Double? = null,
        @SerializedName("duration")
        var duration: Int? = null
)
