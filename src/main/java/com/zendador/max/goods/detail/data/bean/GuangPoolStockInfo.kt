/*
 * Wraps one nullable total stock count, held as a Long.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GuangPoolStockInfo(
    val totalStock: Long?,
)
