package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

/**
 * 商品库存信息
 */
@Keep
data class StockInfo(
    val managedStockNum: Int?,
    // 预占库存
    val preOccupiedStock: Int?,
    val totalStock: Int?
)
