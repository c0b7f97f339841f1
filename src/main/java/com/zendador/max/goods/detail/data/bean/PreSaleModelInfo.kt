/*
 * Holds the presale end text and the non-null etd day count, start, end and type values.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class PreSaleModelInfo(
    val presaleEnd: String?,
    val etdDays: Long,
    val etdStart: Long,
    val etdEnd: Long,
    val etdType: Int
)
