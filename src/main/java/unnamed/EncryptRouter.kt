/*
 * Both the handler and its key come from ScanCodeCall.INSTANCE; the key is whatever its method()
 * returns.
 */
package unnamed

/**
 * Registers the code-scan bridge call (more/scancode) on the shared dispatcher at start (the Router task).
 */
object EncryptRouter {
    fun register() {
        RemoteCallDispatcher.instance.registerAsyncHandler(ScanCodeCall.INSTANCE, ScanCodeCall.INSTANCE.method())
    }
}
