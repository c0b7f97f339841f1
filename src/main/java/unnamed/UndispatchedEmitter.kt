/*
 * Forwards each value to the downstream collector inside the given context. The thread-context
 * state and the emit lambda are built once and reused for every emit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

private class UndispatchedEmitter<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val contextState = ThreadContext.threadContextElements(context)
    private val collectAction: suspend (T) -> Unit = { downstream.emit(it) }
    override suspend fun emit(value: T): Unit = withContextInternal(context, value, contextState, collectAction)
}
