/*
 * Declares a typed key-value store: initialize configures it, then values are written and read per
 * type; the boxed getters return nullable values, while the others take a default.
 */
package unnamed

import android.content.Context
import java.io.Serializable

/**
 * The app's key-value store (CacheManager.instance.cache). selectStore switches to a named store,
 * null or empty meaning the default one.
 */
interface KeyValueStore2 {
    /**
     * rootDir and cryptKey may be null.
     */
    fun initialize(context: Context, logEnabled: Boolean, rootDir: String?, mode: Int, cryptKey: String?)

    fun selectStore(id: String?)

    fun clearAll()

    fun remove(key: String)

    fun putString(key: String, value: String)

    fun getString(key: String): String?

    fun getString(key: String, defaultValue: String): String?

    fun putInt(key: String, value: Int)

    fun getBoxedInt(key: String): Int?

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, default: Boolean): Boolean

    fun getBoxedBoolean(key: String): Boolean?

    fun putLong(key: String, value: Long)

    fun getLong(key: String, default: Long): Long

    fun getBoxedLong(key: String): Long?

    fun putSerializable(key: String, value: Serializable)

    /**
     * tClass names the type expected on read; the result is nullable.
     */
    fun <T : Serializable> getSerializable(key: String, tClass: Class<T>): T?
}
