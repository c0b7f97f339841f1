/*
 * Serializes any value, null included, with one shared Gson instance.
 */
package unnamed

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
