/*
 * Holds a name, phone and address, both whole and in parts; the first three default to empty text,
 * the parts to null.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class OrderAddress(
    var name: String? = "",
    var tel: String? = "",
    var formatAddress: String? = "",
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var street: String? = null,
    var operations: List<OrderOperation>? = null
)
