/*
 * Answers ConfigSettings' log calls by handing the fixed tag, message and throwable to L.e
 * unchanged.
 */
package unnamed

import com.zendador.log.L

/** The crash reporter's own logger: its failures go to the app log under "Bugsnag". */
object DefaultLogger : ConfigSettings {
    override fun log(message: String, throwable: Throwable?) {
        L.e("Bugsnag", message, throwable)
    }
}
