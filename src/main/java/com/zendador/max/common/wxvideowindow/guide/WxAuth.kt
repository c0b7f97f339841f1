/*
 * Combines an Image with a DoAction; either one may be null.
 */
package com.zendador.max.common.wxvideowindow.guide

import androidx.annotation.Keep

@Keep
data class WxAuth(
    val image: Image? = null,
    val doAction: DoAction? = null
)
