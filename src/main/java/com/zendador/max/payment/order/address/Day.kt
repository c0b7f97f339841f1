/*
 * A day option whose children list holds Children entries; all fields are nullable.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class Day(
    val children: List<Children>?,
    val disabled: Boolean?,
    val id: Long?,
    val text: String?,
)
