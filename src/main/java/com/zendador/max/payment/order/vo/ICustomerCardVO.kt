/*
 * Immutable card entry holding a chosen flag plus nullable name, id and description.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ICustomerCardVO(
        val name: String?,
        val id: String?,
        val chosen: Boolean,
        val desc: String?
) : Serializable
