/*
 * register hands the upgrade handler's singleton to the shared dispatcher under the method name
 * the handler reports.
 */
package unnamed

/**
 * Registers the app-upgrade bridge call (upgrade) on the shared dispatcher at start (the Router task).
 */
object LaunchRouter {
    fun register() {
        RemoteCallDispatcher.instance.registerSyncHandler(UpgradeCallHandler.INSTANCE, UpgradeCallHandler.INSTANCE.method())
    }
}
