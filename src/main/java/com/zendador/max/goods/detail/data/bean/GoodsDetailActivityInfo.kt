/*
 * Pairs an optional target key with NewActivityItems entries; both default to null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsDetailActivityInfo(
    val targetKey: String? = null,
    val items: List<NewActivityItems>? = null
)
