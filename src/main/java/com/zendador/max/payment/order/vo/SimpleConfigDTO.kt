/*
 * Carries a single canyinChannel Int, which cannot be null, unlike the fields in the sibling
 * types.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class SimpleConfigDTO(
        val canyinChannel: Int
)
