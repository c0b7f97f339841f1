/*
 * Memory monitoring settings kept under @Keep so field names survive shrinking; every field is
 * mutable and may be null.
 */
package com.zendador.mobile.bugsnag.memory.config

import androidx.annotation.Keep

@Keep
internal class MemoryConfig{
    var subSwitch: SubSwitch? = null
    var oomThreshold: OOMThreshold? = null
    var switch: Boolean? = false
}
