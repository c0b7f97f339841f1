/*
 * Serializable bag of order extension values, each a nullable String defaulting to null, with
 * upper-case property names.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderExtensions(
    var IS_SAMPLE_SUPPLIER_ORDER: String? = null,
    var BIZ_ORDER_ATTRIBUTE: String? = null,
    var IS_USE_GUANG_COIN: String? = null,
    var GUANG_COIN_NUM: String? = null
) : Serializable
