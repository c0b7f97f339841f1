package unnamed

import kotlinx.coroutines.Deferred

/**
 * Awaits all given deferred values and returns the list of their results.
 */
public suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    // Skips building an awaiter when there is nothing to wait for.
    if (isEmpty()) return emptyList()
    return AwaitAllSuspend(*toTypedArray()).awaitAll()
}
