/*
 * Wraps a nullable list of ConfirmOrderActivityInfo entries and nothing else.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class Ump(
    val activities: List<ConfirmOrderActivityInfo>?
)
