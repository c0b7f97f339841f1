package com.zendador.max.pickgoods.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Take-down reason, suggested action and target key. All are nullable.
 */
@Keep
data class PickGoodsTakeDownReasonInfo(
    val takeDownReasonStr: String?,
    val takeDownActionStr: String?,
    val targetKey: String?
) : Serializable
