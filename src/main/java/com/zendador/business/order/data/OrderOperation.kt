/*
 * Describes one operation with its label, style, target key and action type; toast has no default,
 * so callers must pass it.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class OrderOperation(
    var operationType: Int = -1,
    var text: String? = null,
    var style: Int = 0,
    var targetKey: String? = null,
    var actionType: Int = 0,
    var toast: String?
)
