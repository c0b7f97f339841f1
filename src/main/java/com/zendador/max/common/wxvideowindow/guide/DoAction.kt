/*
 * Pairs an action name with optional Params; both fields default to null.
 */
package com.zendador.max.common.wxvideowindow.guide

import androidx.annotation.Keep

@Keep
data class DoAction(
    val action: String? = null,
    val params: Params? = null
)
