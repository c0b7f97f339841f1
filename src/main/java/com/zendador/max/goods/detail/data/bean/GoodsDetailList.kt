/*
 * Pairs a nullable list of GoodsDetailListItem with a nullable total count.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsDetailList(
    val items: List<GoodsDetailListItem>?,
    val total: Int?
)
