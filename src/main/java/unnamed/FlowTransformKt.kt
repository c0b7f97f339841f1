package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Runs the action on every value before passing it on downstream.
@OptIn(InternalCoroutinesApi::class)
fun <T : Any?> onEach(source: Flow<T>, action: suspend (T) -> Unit): Flow<T> {
    // The returned flow is cold: nothing runs until collected, and each collection re-collects the
    // source.
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(OnEachCollector(collector, action))
        }
    }
}
