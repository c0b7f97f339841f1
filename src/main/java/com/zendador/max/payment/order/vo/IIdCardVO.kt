/*
 * Mutable serializable ID card holder whose fields default to null, except binding, which defaults
 * to false.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IIdCardVO(
    var idCardFrontPhoto: String? = null,
    var idCardBackPhoto: String? = null,
    var idCardName: String? = null,
    var idCardNumber: String? = null,
    var binding: Boolean? = false
) : Serializable {
    /**
     * Copies the current field values into a new immutable IIdCardDTO; later changes to this
     * object do not affect it.
     */
    fun toIdCardDto(): IIdCardDTO {
        // The arguments are positional, so they must keep the IIdCardDTO constructor's parameter
        // order.
        return IIdCardDTO(
            idCardFrontPhoto,
            idCardBackPhoto,
            idCardName,
            idCardNumber,
            binding
        )
    }
}
