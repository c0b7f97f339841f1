/*
 * A list of goods entries plus a separate total count.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep

@Keep
data class PickGoodsInfoDTO(
    val items: List<PickGoodsInfo>,
    val total: Int
)
