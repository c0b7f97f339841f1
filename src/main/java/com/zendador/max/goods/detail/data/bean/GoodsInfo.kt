/*
 * Pairs a nullable list of Item with a nullable total count.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsInfo(
    val items: List<Item>?,
    val total: Int?
)
