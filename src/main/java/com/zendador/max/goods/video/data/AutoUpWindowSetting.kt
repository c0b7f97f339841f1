/*
 * Immutable holder of a non-null list of picture strings plus a nullable title and title hint.
 */
package com.zendador.max.goods.video.data

import androidx.annotation.Keep

@Keep
data class AutoUpWindowSetting(
    val pic: ArrayList<String>,
    val title: String?,
    val titleHint: String?
)
