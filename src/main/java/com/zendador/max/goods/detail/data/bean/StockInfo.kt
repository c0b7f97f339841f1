/*
 * Carries a total stock count as a nullable Int.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class StockInfo(
    val totalStock: Int?
)
