/*
 * Pairs an integer order type with an optional key, both with defaults.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class RefundExtra(
	val guangOrderType: Int = 0,
	val targetKey: String? = null
)
