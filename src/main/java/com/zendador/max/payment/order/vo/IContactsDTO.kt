/*
 * Holds nullable appointment time, recipients and tel strings plus a non-null groupHeader flag.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IContactsDTO(
    val appointmentTime: String?,
    val recipients: String?,
    val tel: String?,
    val groupHeader: Boolean
): Serializable
