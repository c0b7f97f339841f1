/*
 * Pairs a nullable image URI string with a nullable Float aspect ratio.
 */
package com.zendador.max.homepage.guide.model

import androidx.annotation.Keep

@Keep
data class Image(
    val imageUri: String? = null,
    val aspectRatio: Float? = null
)
