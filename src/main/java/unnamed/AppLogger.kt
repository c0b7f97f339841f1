/*
 * Sends every call to Luke at info or error level. Calls without a tag use "app", and the params
 * maps pass through untouched.
 */
package unnamed

import com.zendador.log.Luke

/**
 * Business log of the app: each call goes to Luke under its tag, with the string map as extra
 * fields. Callers build the map from createParams (or its other names) and add their keys.
 */
object AppLogger {
    private const val DEFAULT_TAG = "app"

    /**
     * Every call returns a new, empty HashMap, so each caller fills its own; the three functions
     * below make the same call under other names.
     */
    fun createParams(): MutableMap<String, String> = HashMap()

    fun createExtra(): MutableMap<String, String> = createParams()

    fun baseParams(): MutableMap<String, String> = createParams()

    fun commonParams(): MutableMap<String, String> = createParams()

    /**
     * Logs only the message, at info level under the default tag. log$default below ends here too
     * and drops its extra, mask and marker arguments.
     */
    fun log(msg: String) {
        Luke.info(DEFAULT_TAG, msg)
    }

    /** Java callers' form of [log] with its defaulted argument left out. */
    @JvmStatic
    fun `log$default`(logger: AppLogger, msg: String, extra: Any?, mask: Int, marker: Any?) = logger.log(msg)

    fun log(tag: String, msg: String, extra: Map<String, String>? = null) {
        Luke.info(tag, msg, null, extra)
    }

    fun info(tag: String, msg: String, params: Map<String, String>? = null) {
        Luke.info(tag, msg, null, params)
    }

    fun error(tag: String, msg: String, e: Throwable? = null, params: Map<String, String>? = null) {
        Luke.error(tag, msg, e, params)
    }

    fun logEvent(tag: String, bodyInfo: String, params: Map<String, String>? = null) {
        Luke.info(tag, bodyInfo, null, params)
    }

    fun logEvent(msg: String, params: Map<String, String>?) {
        Luke.info(DEFAULT_TAG, msg, null, params)
    }

    fun logError(tag: String, msg: String, params: Map<String, String>? = null) {
        // Logs at error level with no throwable attached.
        Luke.error(tag, msg, null, params)
    }

    fun logError(msg: String, e: Throwable?) {
        Luke.error(DEFAULT_TAG, msg, e)
    }
}
