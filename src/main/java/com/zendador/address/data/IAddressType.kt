/*
 * Mutable default flag and integer address type, defaulting to false and 0.
 */
package com.zendador.address.data

import androidx.annotation.Keep

@Keep
data class IAddressType(
    var isDefault: Boolean = false,
    var addressType: Int = 0
)
