/*
 * Holds one nullable token string; @Keep stops code shrinking from removing or renaming it.
 */
package com.zendador.max.upload.bean

import androidx.annotation.Keep

@Keep
data class ImageToken(
    val token: String?,
)
