/*
 * Holds a single count, defaulting to zero, with no serialization logic.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class FilterSizeEvent(
    var count: Long = 0
)
