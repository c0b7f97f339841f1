/*
 * Immutable, Serializable record of one promotion: its type, name, description, extra text and
 * decrease amount.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every String field is nullable, so readers must handle absent text.
 */
@Keep
data class IPaymentPromotionVO(
    val promotionType: String?,
    val promotionTypeName: String?,
    val promotionTypeId: Long,
    val extra: String?,
    val name: String?,
    val promotionDesc: String?,
    val decrease: Long,
) : Serializable
