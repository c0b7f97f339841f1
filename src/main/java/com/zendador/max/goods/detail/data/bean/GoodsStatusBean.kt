/*
 * Pairs a nullable selection flag with a nullable business name.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsStatusBean(
    val isSelect: Boolean?,
    val businessName: String?,
)
