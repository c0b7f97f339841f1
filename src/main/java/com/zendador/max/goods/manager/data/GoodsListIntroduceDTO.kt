package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

/**
 * 标签介绍栏
 */
@Keep
data class GoodsListIntroduceDTO(
    val type: Int,
    val source: String,
    val top: Int,
    val imageScale: Float?,
)
