/*
 * Holds one promotion material item; every field is a nullable String defaulting to null, so the
 * class can be built with no arguments and absent values stay null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsPromotionMaterial(
    val materialTitle: String? = null,
    val coverUrl: String? = null,
    val duration: String? = null,
    val materialUrl: String? = null,
    val materialTransUrl: String? = null,
    val extension: String? = null,
    val fileSize: String? = null,
    val state: String? = null,
    val type: String? = null,
    val fileId: String? = null,
    val targetKey: String? = null
)
