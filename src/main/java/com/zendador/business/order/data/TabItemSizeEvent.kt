/*
 * Mutable tab number and count, both defaulting to zero.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class TabItemSizeEvent(
    var tab: Int = 0,
    var count: Long = 0
)
