/*
 * Immutable, Serializable record of one activity inside a phase, with its identifiers, labels and
 * decrease.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPhaseActivityVO(
    val name: String?,
    val alias: String?,
    val typeId: Long,
    val id: Long,
    val title: String?,
    val type: String?,
    val decrease: Long,
) : Serializable
