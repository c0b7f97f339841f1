/*
 * Pairs a total order count with a nullable list of orders.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class BusinessOrderList(
    val total: Long = 0,
    val items: List<BusinessOrder>? = null
)
