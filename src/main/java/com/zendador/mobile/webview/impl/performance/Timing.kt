/*
 * Holds twenty-one Long timestamps named after page-load phases, each defaulting to zero, so a
 * no-argument instance is all zeros.
 */
package com.zendador.mobile.webview.impl.performance

import androidx.annotation.Keep

@Keep
data class Timing(
    val navigationStart: Long = 0,
    val unloadEventStart: Long = 0,
    val unloadEventEnd: Long = 0,
    val redirectStart: Long = 0,
    val redirectEnd: Long = 0,
    val fetchStart: Long = 0,
    val domainLookupStart: Long = 0,
    val domainLookupEnd: Long = 0,
    val secureConnectionStart: Long = 0,
    val connectStart: Long = 0,
    val connectEnd: Long = 0,
    val requestStart: Long = 0,
    val responseStart: Long = 0,
    val responseEnd: Long = 0,
    val domLoading: Long = 0,
    val domInteractive: Long = 0,
    val domContentLoadedEventStart: Long = 0,
    val domContentLoadedEventEnd: Long = 0,
    val domComplete: Long = 0,
    val loadEventEnd: Long = 0,
    val loadEventStart: Long = 0
)
