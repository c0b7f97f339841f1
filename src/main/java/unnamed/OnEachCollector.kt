/*
 * Forwards each emitted value downstream only after the suspend action has run on it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class OnEachCollector<T : Any?>(
    private val collector: FlowCollector<T>,
    private val action: suspend (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
        collector.emit(value)
    }
}
