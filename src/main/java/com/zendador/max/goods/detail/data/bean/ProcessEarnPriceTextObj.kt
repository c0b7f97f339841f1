package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

/**
 * 加工预赚说明
 */
@Keep
data class ProcessEarnPriceTextObj(
    val processEarnPriceText: String,
    val processEarnPriceTextHintImg: String?,
    val processEarnPriceTextSkuHintImg: String?,
    val processEarnPriceTextHint: String?,
)
