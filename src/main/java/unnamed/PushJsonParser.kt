/*
 * Turns push payload JSON strings into Params and PushData objects; when the text is not a JSON
 * object, each parser logs under the Push tag and returns null.
 */
package unnamed

import com.zendador.log.L
import com.zendador.max.push.bean.Params
import com.zendador.max.push.bean.PushData
import org.json.JSONObject

object PushJsonParser {

    @JvmStatic
    fun parseParams(jsonStr: String): Params? {
        // optString gives an empty string and optLong gives 0 for a missing key, so only JSON that
        // fails to parse makes this return null.
        return try {
            val json = JSONObject(jsonStr)
            val pushType = json.optString("pushType")
            val taskId = json.optString("taskId")
            val messageId = json.optLong("messageId")

            Params(pushType, taskId, messageId)
        } catch (e: Exception) {
            L.e("Push", "parsePushJson", e)
            null
        }
    }

    @JvmStatic
    fun parsePushData(jsonStr: String): PushData? {
        return try {
            val json = JSONObject(jsonStr)
            val uniqueId = json.optString("uniqueId")
            val title = json.optString("title")
            val content = json.optString("content")

            val uri = json.optString("uri")
            // params is kept as raw text and is not parsed further.
            val params = json.optString("params")

            PushData(uniqueId, title, content, uri, params)
        } catch (e: Exception) {
            L.e("Push", "parsePushJson", e)
            null
        }
    }
}
