/*
 * Identifies the seller by a single nullable kdtId value only.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class Seller(
        val kdtId: Long?
)
