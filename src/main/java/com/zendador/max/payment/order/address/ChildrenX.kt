/*
 * Nested option node whose children list is untyped and may hold nulls.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class ChildrenX(
    val children: List<Any?>?,
    val disabled: Boolean?,
    val id: Long?,
    val text: String?
)
