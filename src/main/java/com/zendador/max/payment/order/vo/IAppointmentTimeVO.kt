/*
 * Carries an appointment start and end time, both as nullable strings.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IAppointmentTimeVO(
    val startTime: String?,
    val endTime: String?
): Serializable
