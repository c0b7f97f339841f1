/*
 * Holds one activity's ids, type, title, name and numeric value as serializable data.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IActivityVO(
    val name: String?,
    val typeId: Long,
    val id: Long,
    val type: String?,
    val title: String?,
    val value: Long
) :
    Serializable
