/*
 * Carries a nullable business logo string and customer target key.
 */
package com.zendador.max.msg.api.vo

import androidx.annotation.Keep

@Keep
data class MsgVO(
    val businessLogo: String?,
    val customerTargetKey: String?,
)
