/*
 * Parses a string into a Gson JsonObject. It returns null for null or empty input, for invalid
 * JSON, or for JSON that is not an object, such as "[1]", whose failed cast is logged.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zendador.log.L

object JsonUtils {
    @JvmStatic
    fun parseJsonObject(str: String?): JsonObject? {
        if (str.isNullOrEmpty()) {
            return null
        }
        var jsonObject: JsonObject? = null
        try {
            jsonObject = JsonParser.parseString(str) as JsonObject
        } catch (th: Throwable) {
            L.e("TAG", "toJsonObject", th)
        }
        return jsonObject
    }
}
