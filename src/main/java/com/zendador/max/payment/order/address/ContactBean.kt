/*
 * Contact with telephone and user name; every field but id defaults to null.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class ContactBean(
    val id: Long?,
    val isDefault: Int? = null,
    val telephone: String? = null,
    val userId: Long? = null,
    val userName: String? = null
)
