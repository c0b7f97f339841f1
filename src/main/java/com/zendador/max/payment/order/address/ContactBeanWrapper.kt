/*
 * Pairs a ContactBean with a mutable selection flag that starts false.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class ContactBeanWrapper(
    var selected: Boolean = false,
    val bean: ContactBean,
)
