/*
 * Describes one lucky-bag cell; the enable flag is false unless the caller sets it.
 */
package com.zendador.max.homepage.luckybag.data

import androidx.annotation.Keep

@Keep
data class LuckyBagCell(
    val content: String?,
    val enable: Boolean = false,
    val targetKey: String?,
    val actionId: String?,
)
