/*
 * Immutable, serializable position record: Long lng and lat, plus a nullable choice string.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IGpsDTO(
    val lng: Long,
    val choice: String?,
    val lat: Long
) : Serializable
