/*
 * One selectable entry with optional id, text, disabled flag and Value.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class Children(
    val disabled: Boolean? = null,
    val id: String? = null,
    val text: String? = null,
    val value: Value? = null,
)
