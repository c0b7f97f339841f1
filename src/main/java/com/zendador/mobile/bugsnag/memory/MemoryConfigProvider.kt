/*
 * Adapts a fixed MemoryConfig to the OomConfigProvider interface; getConfig returns the instance
 * given at construction, which cannot be null.
 */
package com.zendador.mobile.bugsnag.memory

import com.zendador.mobile.bugsnag.memory.config.MemoryConfig
import unnamed.OomConfigProvider

internal class MemoryConfigProvider(private val providedConfig: MemoryConfig) : OomConfigProvider {

    override fun getConfig() : MemoryConfig? {
        return providedConfig
    }
}
