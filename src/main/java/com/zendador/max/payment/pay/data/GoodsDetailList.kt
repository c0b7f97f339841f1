/*
 * Pairs a list of goods detail items with a total; either may be null.
 */
package com.zendador.max.payment.pay.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class GoodsDetailList(
    val items: List<GoodsDetailListItem>?,
    val total: Int?
)
