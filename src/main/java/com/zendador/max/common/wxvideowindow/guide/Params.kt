/*
 * Holds action parameters, all null by default; only path can be reassigned after construction.
 */
package com.zendador.max.common.wxvideowindow.guide

import androidx.annotation.Keep

@Keep
data class Params(
    val authH5: String? = null,
    val targetKey: String? = null,
    var path: String? = null,
    val miniAppId: String? = null,
    val wxOriginId: String? = null
)
