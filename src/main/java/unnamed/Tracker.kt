/*
 * Sends named analytics events through the logger library's tracker. track builds one action with
 * the event name and a "page" entry, copies each parameter into it, then fires it. trackClick and
 * report are track with the page required or left empty. reportError sends no event and only logs
 * through Luke.error.
 */
package unnamed

import com.zendador.log.Luke

/**
 * Analytics events of the app's pages: an event name, the page it happened on and its
 * parameters, sent through the logger SDK's tracker.
 */
object Tracker {
    /**
     * Lets Java callers write Tracker.instance.
     */
    @JvmField
    val instance: Tracker = this

    @JvmOverloads
    fun track(eventName: String, pageName: String = "", params: Map<String, Any?>? = null) {
        val action = com.youzan.mobile.logger.Tracker.to().event(eventName).put("page", pageName)
        // A null params map adds nothing; the event still goes out with only its page.
        params?.forEach { (key, value) -> action.put(key, value) }
        action.track()
    }

    @JvmOverloads
    fun trackClick(eventName: String, pageName: String, params: Map<String, Any?>? = null) {
        track(eventName, pageName, params)
    }

    /**
     * Events without a page, e.g. the login result.
     */
    fun report(eventName: String, params: Map<String, Any?>? = null) {
        track(eventName, "", params)
    }

    fun reportError(description: String, throwable: Throwable? = null) {
        Luke.error("Tracker", description, throwable)
    }
}
