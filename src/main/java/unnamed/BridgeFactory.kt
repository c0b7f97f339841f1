/*
 * Each create() builds a new composite and copies in the bridge handlers the dispatcher holds at
 * that moment.
 */
package unnamed

import com.zendador.mobile.methodcall.RemoteCalllHandler

/**
 * Makes the handler of a web page's "doAction" calls, which passes each call on by its "action"
 * argument: the app's bridge handlers (those registered on RemoteCallDispatcher), and the
 * handlers the page registers.
 */
object BridgeFactory {
    fun create(): CompositeBridgeHandler = CompositeBridgeHandler("doAction").apply {
        // Holds the map's own lock for the whole copy; entries that are not a RemoteCalllHandler
        // are left out.
        synchronized(RemoteCallDispatcher.handlers) {
            RemoteCallDispatcher.handlers.forEach { (name, handler) ->
                if (handler is RemoteCalllHandler) register(name, handler)
            }
        }
    }
}
