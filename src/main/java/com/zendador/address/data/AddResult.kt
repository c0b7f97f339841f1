/*
 * Holds one address id, which is 0 when none is supplied.
 */
package com.zendador.address.data

import androidx.annotation.Keep

@Keep
data class AddResult(
        val addressId: Long = 0
)
