/*
 * Pairs an image url with a float ratio for a lucky-bag image.
 */
package com.zendador.max.homepage.luckybag.data

import androidx.annotation.Keep

@Keep
data class HomeLuckyBagImage(
    val url: String,
    val ratio: Float,
)
