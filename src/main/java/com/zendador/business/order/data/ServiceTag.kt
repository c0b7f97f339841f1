/*
 * Wraps one nullable icon string, which has no default value.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class ServiceTag(
    val icon: String?
)
