/*
 * Holds dialog texts plus an exceedTargetAmount flag and a duration, each nullable and defaulting
 * to null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangRegisterDialog(
    val title: String? = null,
    val content: String? = null,
    val exceedTargetAmount: Boolean? = null,
    val positiveBtn: String? = null,
    val duration: Long? = null,
)
