/*
 * Holds a non-null goods item list and an integer total.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class VideoWindowGoodsInfoDTO(
    val items: List<GoodsInfoItem>, val total: Int
)
