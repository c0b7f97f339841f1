/*
 * Optional id, text and disabled flag, with nested ChildrenX entries.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class Month(
    val children: List<ChildrenX>?,
    val disabled: Boolean?,
    val id: Long?,
    val text: String?
)
