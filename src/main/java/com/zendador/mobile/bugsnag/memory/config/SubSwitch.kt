/*
 * Sub-feature switches; oom defaults to 0 and may be null.
 */
package com.zendador.mobile.bugsnag.memory.config

import androidx.annotation.Keep

@Keep
internal class SubSwitch{
    var oom: Int? = 0
}
