/*
 * Pairs a tab number with its count; both default to zero.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class OrderCount(
    val tab: Int = 0,
    val count: Long = 0
)
