/*
 * Groups optional send and pay cells with a nullable list of tabs.
 */
package com.zendador.max.homepage.luckybag.data

import androidx.annotation.Keep

@Keep
data class LuckyBagMain(
    val send: LuckyBagCell?,
    val pay: LuckyBagCell?,
    val tabs: List<LuckyBagTab>?,
)
