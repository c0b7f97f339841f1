/*
 * Pairs a required goods alias with optional recommendation text.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

@Keep
data class AliasRecommendObj (
    val alias: String,
    var goodsRecommendation: String? = null,
)
