/*
 * Serializable video details: cover and video URLs plus a duration, all nullable.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VideoInfo(
    val coverUrl: String?,
    val duration: Int?,
    val videoUrl: String?
) : Serializable
