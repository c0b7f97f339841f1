/*
 * Pairs one goods alias with its recommendation text; both start null.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

@Keep
data class GrassCreateGoodObj(
    var goodsAlias: String? = null,
    var goodsRecommendation: String? = null
)
