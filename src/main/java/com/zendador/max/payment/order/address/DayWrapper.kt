/*
 * Pairs a Day with a mutable selection flag that starts false.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class DayWrapper(
    val bean: Day,
    var selected: Boolean = false,
)
