/*
 * Wraps a nullable Boolean outcome that is false unless another value is given.
 */
package com.zendador.address.data

import androidx.annotation.Keep

@Keep
data class AddressResult(
        val data: Boolean? = false
)
