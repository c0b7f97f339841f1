/*
 * Pairs a pickup point with a selected flag that can be changed and starts false.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class OrderAddressPickupPointWrapper(
    var selected: Boolean = false,
    val bean: OrderAddressPickupPoint
)
