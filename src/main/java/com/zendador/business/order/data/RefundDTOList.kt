/*
 * Pairs a Long total with a nullable list of refund records.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class RefundDTOList(
    val total: Long = 0,
    val items: List<RefundDTO>? = null,
)
