/*
 * Neither scope is ever cancelled here, so launched work runs until it ends or the process dies.
 * Each scope has its own SupervisorJob.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Scopes that live as long as the app: appScope runs on the main thread, io on the IO pool. A
 * failing child does not cancel the others.
 */
object AppScopes {
    @JvmField
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The app scope under the names other callers use. */
    val scope: CoroutineScope get() = appScope

    fun getAppScope(): CoroutineScope = appScope

    val io: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Launches on appScope, so the block starts on the main thread.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)
}
