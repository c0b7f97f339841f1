/*
 * OOM threshold settings with default values; any field may be set to null.
 */
package com.zendador.mobile.bugsnag.memory.config

import androidx.annotation.Keep

@Keep
internal class OOMThreshold{
    var heapThreshold: Float? = 0.8f
    var loopInterval: Long? = 15000
    var threadThreshold: Long? = 750
}
