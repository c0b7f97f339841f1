/*
 * Pairs a fixed id with a nullable, replaceable ContactBean list.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class IContactDTO(
    val id: Long,
    var list: List<ContactBean>?,
)
