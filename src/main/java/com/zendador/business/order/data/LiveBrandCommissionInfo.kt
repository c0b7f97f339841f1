/*
 * Plain holder of three nullable strings: icon, predicted confirm-time text, amount text.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class LiveBrandCommissionInfo(
    val icon: String?,
    val predictConfirmTimeDesc: String?,
    val amountDesc: String?
)
