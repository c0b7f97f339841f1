/*
 * Wraps a ConfigBookKeyPDTO; supplierId defaults to null and can be set afterward.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class ConfirmOrderBodyDTO(
    val bookKeyP: ConfigBookKeyPDTO?,
    var supplierId: Long? = null,
)
