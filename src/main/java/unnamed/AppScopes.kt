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
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val io: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)
}
