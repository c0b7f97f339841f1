/*
 * Immutable serializable snapshot of ID card photos, name, number and binding flag, each of which
 * may be null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IIdCardDTO(
    val idCardFrontPhoto: String?,
    val idCardBackPhoto: String?,
    val idCardName: String?,
    val idCardNumber: String?,
    val binding: Boolean?
) : Serializable
