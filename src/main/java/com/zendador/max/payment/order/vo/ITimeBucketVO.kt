/*
 * Describes one opening period as weekdays plus open and close times, each of them nullable.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ITimeBucketVO(
    val weekdays: List<String>?,
    val closeTime: String?,
    val openTime: String?
) : Serializable
