package com.zendador.max.payment.pay.data

import androidx.annotation.Keep

// Goods Detail Item
@Keep
data class GoodsDetailListItem(
    // Stock information
    val guangPoolStockInfo: GuangPoolStockInfo?,

    // Pool item information
    val poolItemInfo: PoolItemInfo?,

    // Target key
    val targetKey: String?
)
