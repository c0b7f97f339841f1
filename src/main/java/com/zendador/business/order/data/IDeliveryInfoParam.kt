/*
 * Pairs a delivery type, -1 by default, with optional express details.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class IDeliveryInfoParam(
    var deliveryType: Int = -1,
    var express: IDeliveryExpressParam? = null,
)
