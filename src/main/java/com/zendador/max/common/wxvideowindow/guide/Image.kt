/*
 * Holds an image URI and an optional aspect ratio, both nullable.
 */
package com.zendador.max.common.wxvideowindow.guide

import androidx.annotation.Keep

@Keep
data class Image(
    val imageUri: String? = null,
    val aspectRatio: Float? = null
)
