/*
 * Holds optional lists of Day and Month entries, both defaulting to null.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class OrderAddressTime(
    val day: List<Day>? = null,
    val month: List<Month>? = null
)
