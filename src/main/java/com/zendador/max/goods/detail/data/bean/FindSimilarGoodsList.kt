/*
 * Pairs a list of PoolItemInfo items with a total count; both are nullable.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class FindSimilarGoodsList(
    val items: List<PoolItemInfo>?,
    val total: Int?
)
