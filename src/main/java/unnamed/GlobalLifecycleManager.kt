/*
 * register returns at once; AppForegroundManager is registered later, when the main thread runs
 * the posted block, so register may be called from any thread.
 */
package unnamed

/**
 * Starts the app's foreground/background tracking (AppForegroundManager) at start (the Router
 * task). The process lifecycle takes observers on the main thread only, so it is handed there.
 */
object GlobalLifecycleManager {
    fun register() {
        AppContextHolder.mainHandler.post { AppForegroundManager.INSTANCE.register() }
    }
}
