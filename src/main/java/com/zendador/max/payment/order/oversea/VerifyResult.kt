package com.zendador.max.payment.order.oversea

import androidx.annotation.Keep

/**
 * 检查结果.
 */
@Keep
data class VerifyResult(
    val verifyPassed: Boolean = false,
    val verifyNotPassedReasonCode: Long = 0L,
    val verifyNotPassedReasonDesc: String = "",
    val verifyNotPassedSolution: String = ""
)
