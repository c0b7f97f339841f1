/*
 * register hands PostMessageHandler's instance to the dispatcher as an async handler, under the
 * method name the handler reports.
 */
package unnamed

/**
 * Registers the page-message bridge call (postMessage) on the shared dispatcher at start (the Router task).
 */
object ImRouter {
    fun register() {
        RemoteCallDispatcher.instance.registerAsyncHandler(PostMessageHandler.INSTANCE, PostMessageHandler.INSTANCE.method())
    }
}
