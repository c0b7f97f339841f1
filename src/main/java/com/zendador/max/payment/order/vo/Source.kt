/*
 * Records where an order came from: a nullable list of item sources and an orderFrom string.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class Source(
        val itemSources: List<ItemSource>?,
        val orderFrom: String?,
)
