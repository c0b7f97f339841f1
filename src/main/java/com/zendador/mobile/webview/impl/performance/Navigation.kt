/*
 * Holds a navigation's redirect count and type as two required integers.
 */
package com.zendador.mobile.webview.impl.performance

import androidx.annotation.Keep

@Keep
data class Navigation(
    val redirectCount: Int,
    val type: Int
)
