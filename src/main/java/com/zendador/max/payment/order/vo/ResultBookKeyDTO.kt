/*
 * Holds a nullable book key, two URLs and a supplier name.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class ResultBookKeyDTO(
    val bookKey: String?,
    val buyUrl: String?,
    val url: String?,
    val supplierName: String?,
)
