/*
 * Bundles binding, bookKey, ID card fields and an ItemInfo list; every field is required and none
 * is nullable.
 */
package com.zendador.max.payment.order.oversea

import androidx.annotation.Keep

@Keep
data class VerifyParams(
    val binding: Boolean,
    val bookKey: String,
    val idCardName: String,
    val idCardNumber: String,
    val itemInfoDTOs: List<ItemInfo>
)
