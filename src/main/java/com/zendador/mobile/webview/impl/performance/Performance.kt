/*
 * Groups optional navigation and timing records with a time origin, defaulting to null and zero.
 */
package com.zendador.mobile.webview.impl.performance

import androidx.annotation.Keep

@Keep
data class Performance(
    val navigation: Navigation? = null,
    val timeOrigin: Double = 0.0,
    val timing: Timing? = null
)
