/*
 * Holds one string of lucky-bag content; @Keep preserves it through code shrinking.
 */
package com.zendador.max.homepage.luckybag.data

import androidx.annotation.Keep

@Keep
data class HomeLuckyBagContent(
    val content: String,
)
