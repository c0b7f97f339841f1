/*
 * Names the single config key that lookups read; INSTANCE and instance are both aliases of
 * DEFAULT, so either name reaches the same constant.
 */
package unnamed

/**
 * Which part of the remote config a lookup reads. The app has one: DEFAULT, the app's own config
 * key in the config center.
 */
enum class ConfigScope(val configKey: String) {
    DEFAULT("aiguang_max");

    companion object {
        /** DEFAULT, under the names the callers use. */
        @JvmField
        val INSTANCE: ConfigScope = DEFAULT

        @JvmField
        val instance: ConfigScope = DEFAULT
    }
}
