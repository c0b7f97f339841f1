/*
 * Wraps a single lucky-bag title string, kept intact under code shrinking.
 */
package com.zendador.max.homepage.luckybag.data

import androidx.annotation.Keep

@Keep
data class HomeLuckyBagTitle(
    val content: String,
)
