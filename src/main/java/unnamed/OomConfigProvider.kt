package unnamed

import com.zendador.mobile.bugsnag.memory.config.MemoryConfig

/**
 * Supplies the memory monitor's thresholds.
 */
interface OomConfigProvider {
    fun getConfig(): MemoryConfig?
}
