/*
 * Implements KeyValueStore2 on MMKV, routing every read and write through one current MMKV
 * instance. initialize must come first. It sets up MMKV under the context's default root or the
 * given rootDir, with debug logging or none, and opens the default instance using mode and
 * cryptKey. selectStore can later switch to the default instance or a named one. Serializable
 * values become byte arrays through Java object streams.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class MmkvStore : KeyValueStore2 {

    /**
     * Any access before initialize or selectStore throws UninitializedPropertyAccessException.
     */
    private lateinit var mmkv: MMKV
    override fun initialize(context: Context, logEnabled: Boolean, rootDir: String?, mode: Int, cryptKey: String?) {
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(
                context,
                if (logEnabled) MMKVLogLevel.LevelDebug else MMKVLogLevel.LevelNone
            )
        } else {
            MMKV.initialize(
                rootDir,
                if (logEnabled) MMKVLogLevel.LevelDebug else MMKVLogLevel.LevelNone
            )
        }
        mmkv = MMKV.defaultMMKV(mode, cryptKey)

    }

    override fun selectStore(id: String?) {
        // The new instance opens without the mode and cryptKey that were given to initialize.
        mmkv = if (id.isNullOrEmpty()) MMKV.defaultMMKV() else MMKV.mmkvWithID(id)
    }

    override fun clearAll() {
        mmkv.clearAll()
    }

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String): String? {
        return mmkv.decodeString(key)
    }

    override fun getString(key: String, defaultValue: String): String? {
        return mmkv.decodeString(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getBoxedInt(key: String): Int? {
        // Never null: the primitive from decodeInt is boxed, so a missing key yields MMKV's
        // default rather than null.
        return mmkv.decodeInt(key)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return mmkv.decodeBool(key, default)
    }

    override fun getBoxedBoolean(key: String): Boolean? {
        return mmkv.decodeBool(key)
    }

    fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    fun getBytes(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun getLong(key: String, default: Long): Long {
        return mmkv.decodeLong(key, default)
    }

    override fun getBoxedLong(key: String): Long? {
        return mmkv.decodeLong(key)
    }

    companion object {
        private val DEFAULT_VERSION = 1

        /**
         * Always returns 1.
         */
        val currentVersion: Int
            get() = DEFAULT_VERSION
    }

    override fun putSerializable(key: String, value: Serializable) {
        var oos: ObjectOutputStream? = null
        try {
            val baos = ByteArrayOutputStream()
            oos = ObjectOutputStream(baos)
            // If any referenced object is not serializable, writeObject throws; the exception is
            // printed and nothing is stored under the key.
            oos.writeObject(value)
            putBytes(key, baos.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // If the ObjectOutputStream constructor threw, oos is still null; the !! then
                // raises NullPointerException, which the next handler catches and prints.
                oos!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null when the key holds no bytes or reading fails. The cast to T is unchecked, so a
     * stored object of another type surfaces as ClassCastException at the caller rather than here.
     */
    override fun <T : Serializable> getSerializable(key: String, tClass: Class<T>): T? = getBytes(key)?.let { data ->
        var ois: ObjectInputStream? = null
        try {
            ois = ObjectInputStream(ByteArrayInputStream(data))
            // 读取对象
            val readObject = ois.readObject()
            return readObject as T
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                ois?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an exception has been caught and printed.
        return null
    }
}
