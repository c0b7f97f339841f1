/*
 * Holds an express carrier's name, number and id, each nullable.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class IDeliveryExpressParam(
    var expressName: String? = null,
    var expressNo: String? = null,
    var expressId: Int? = null,
)
