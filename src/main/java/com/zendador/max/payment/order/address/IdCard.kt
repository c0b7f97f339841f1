/*
 * Holds identity card name, number, photo strings and a binding flag.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep
import com.zendador.max.payment.order.vo.IIdCardVO

@Keep
data class IdCard constructor(
    var idCardName: String? = null,
    var idCardNumber: String? = null,
    var idCardBackPhoto: String? = null,
    var idCardFrontPhoto: String? = null,
    var binding: Boolean? = false
) {

    /**
     * Copies an IIdCardVO; a null vo or field becomes an empty string or false.
     */
    constructor(vo: IIdCardVO?) : this(
        vo?.idCardName ?: "",
        vo?.idCardNumber ?: "",
        vo?.idCardBackPhoto ?: "",
        vo?.idCardFrontPhoto ?: "",
        vo?.binding ?: false
    )
}
