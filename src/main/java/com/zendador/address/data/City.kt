/*
 * Immutable value with a city's name and code and its province's code.
 */
package com.zendador.address.data

import androidx.annotation.Keep

@Keep
data class City(val name: String,
                val code: String,
                val provinceCode: String)
