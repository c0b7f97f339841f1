/*
 * Describes a picture by id, URL, thumbnail and size, with numbers defaulting to zero.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class PicItem(
    val height: Int? = 0,
    val id: Long? = 0L,
    val url: String? = null,
    val thumbnail: String? = null,
    val width: Int? = 0
)
