/*
 * Posts any object to the default EventBus, reaching every subscriber registered for its type.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

/**
 * Hands the web pages' events (JsEvent) on to the app's pages that subscribe to them on the
 * default event bus.
 */
object JsEventBus {
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
