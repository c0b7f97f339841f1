/*
 * Adds CacheSizeHandler to the shared dispatcher as an asynchronous handler, keyed by its own
 * method() name.
 */
package unnamed

/**
 * Registers the cache-size bridge call (app/cacheSize) on the shared dispatcher at start (the Router task).
 */
object TrackingModule {
    fun register() {
        RemoteCallDispatcher.instance.registerAsyncHandler(CacheSizeHandler, CacheSizeHandler.method())
    }
}
