/*
 * Reads string values from one fixed config group through the config centre, falling back to the
 * caller's default.
 */
package unnamed

import com.youzan.mobile.config.ConfigCenter

/**
 * Reads a value of the app's remote config (config key "aiguang_max" of the config centre).
 */
class ConfigLoader private constructor() {

    /** The value stored under key, or defaultValue when the config has none. */
    fun get(key: String, defaultValue: String): String =
        ConfigCenter.getInstance().getStringByKey("aiguang_max", key, defaultValue) ?: defaultValue

    companion object {
        /**
         * A single shared loader, created eagerly; the constructor is private.
         */
        val instance = ConfigLoader()
    }
}
