/*
 * Pairs a city code with its name; either may be null.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class City(
    val cityCode: String?,
    val cityName: String?
)
