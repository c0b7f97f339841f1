package com.zendador.max.pickgoods.data

import androidx.annotation.Keep

/**
 * Take-down reason, suggested action and target key. All are nullable, and the class is not
 * Serializable.
 */
@Keep
data class PickGoodsTakeDownReasonInfo(
    val takeDownReasonStr: String?,
    val takeDownActionStr: String?,
    val targetKey: String?
)
