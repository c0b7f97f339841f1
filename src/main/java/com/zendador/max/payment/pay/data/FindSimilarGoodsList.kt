package com.zendador.max.payment.pay.data

import androidx.annotation.Keep

// 类似商品信息
@Keep
data class FindSimilarGoodsList(
    val items: List<PoolItemInfo>?,
    val total: Int?
)
