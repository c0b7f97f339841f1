/*
 * Internal to its module; getConfig may answer null.
 */
package unnamed

import com.zendador.mobile.bugsnag.memory.config.MemoryConfig

/**
 * Supplies the memory monitor's thresholds.
 */
internal interface OomConfigProvider {
    fun getConfig(): MemoryConfig?
}
