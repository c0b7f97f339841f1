/*
 * At start-up, adds UploadLogHandler's singleton to the shared dispatcher as a synchronous
 * handler, keyed by the method name it reports itself.
 */
package unnamed

/**
 * Registers the log-upload bridge call (app/uploadLog) on the shared dispatcher at start (the Router task).
 */
object TrackingInitializer {
    fun register() {
        RemoteCallDispatcher.instance.registerSyncHandler(UploadLogHandler.INSTANCE, UploadLogHandler.INSTANCE.method())
    }
}
