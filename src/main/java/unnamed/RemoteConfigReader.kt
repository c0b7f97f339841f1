/*
 * Every read ends in the config center's string lookup. The inline read turns that string back
 * into a Boolean, Int or Long, and the mask forms choose between the given namespace and the
 * scope's key.
 */
package unnamed

import com.youzan.mobile.config.ConfigCenter

/**
 * Values of the app's remote config (the config center), read by key with a default for a key
 * that is not set. A namespace names another config key than the scope's.
 */
object RemoteConfigReader {

    fun read(scope: ConfigScope, namespace: String?, key: String, default: String): String =
        ConfigCenter.getInstance().getStringByKey(namespace ?: scope.configKey, key, default) ?: default

    inline fun <reified T> read(key: String, default: T, scope: ConfigScope = ConfigScope.DEFAULT): T {
        // The default goes in as text, so a missing key comes back as default.toString() and
        // converts back to the same value.
        val value = read(scope, null, key, default.toString())
        @Suppress("UNCHECKED_CAST")
        return when (T::class) {
            // "TRUE" or "true" gives true; any other text, such as "1", gives false.
            Boolean::class -> value.toBoolean() as T
            // Text that is not a number falls back to the default, so "abc" with default 5 gives
            // 5.
            Int::class -> (value.toIntOrNull() ?: default) as T
            Long::class -> (value.toLongOrNull() ?: default) as T
            else -> value as T
        }
    }

    /**
     * The Java call forms: scope, namespace, key, default, then a mask whose bit 1 leaves the
     * namespace at its default (the scope's config key).
     */
    fun read(scope: ConfigScope, namespace: String?, key: String, default: String, mask: Int, marker: Any?): String =
        read(scope, if (mask and 1 != 0) null else namespace, key, default)

    fun getString(scope: ConfigScope, namespace: String?, key: String, default: String, mask: Int, marker: Any?): String =
        read(scope, namespace, key, default, mask, marker)

    object DefaultImpls {
        @JvmStatic
        fun getString(scope: ConfigScope, namespace: String?, key: String, default: String, mask: Int, marker: Any?): String =
            read(scope, namespace, key, default, mask, marker)
    }
}
