/*
 * Holds Bugsnag settings: the ANR and StrictMode flags default to false, and the memory settings
 * default to null.
 */
package com.zendador.max.snag

import androidx.annotation.Keep
import com.zendador.mobile.bugsnag.memory.config.MemoryConfig

@Keep
internal data class BugsnagConfig(
    val anr: Boolean = false,
    val strictMode: Boolean = false,
    val memory: MemoryConfig? = null,
)
