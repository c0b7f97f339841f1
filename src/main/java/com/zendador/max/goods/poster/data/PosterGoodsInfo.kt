/*
 * Carries one goods item's poster strings as price and image text, each nullable and defaulting to
 * null.
 */
package com.zendador.max.goods.poster.data

import androidx.annotation.Keep

@Keep
data class PosterGoodsInfo(
    val alias: String? = null,
    val image: String? = null,
    val price: String? = null,
    val title: String? = null,
    val linePrice: String? = null
)
