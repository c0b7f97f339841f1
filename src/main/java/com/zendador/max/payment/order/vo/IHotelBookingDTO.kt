/*
 * Immutable serializable record of hotel booking times, a phone number and a non-null recipient
 * list.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IHotelBookingDTO(
    val checkOutTime: String?,
    val recipients: ArrayList<String>,
    val checkInTime: String?,
    val tel: String?
) : Serializable
