/*
 * Time slot strings held by TimeWheelWrapper.data; every field defaults to null.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class Value(
    val endTime: String? = null,
    val startTime: String? = null,
    val text: String? = null
)
