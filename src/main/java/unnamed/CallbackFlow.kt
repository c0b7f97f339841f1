/*
 * A Flow that runs a producer block into a channel and fails once the block returns if the channel
 * is still open for sending. When operators such as buffer or flowOn are applied, fuse merges
 * their settings into a new instance that shares the same block; if nothing changes, the same
 * instance is returned.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class CallbackFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    /**
     * The combined context is context + this.context, so elements already on this flow override
     * those passed in. A non-SUSPEND overflow strategy replaces both capacity and strategy
     * outright.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        val newContext = context + this.context
        val newCapacity: Int
        val newOverflow: BufferOverflow
        if (onBufferOverflow != BufferOverflow.SUSPEND) {
            newCapacity = capacity
            newOverflow = onBufferOverflow
        } else {
            // OPTIONAL_CHANNEL and BUFFERED defer to the other side; otherwise capacities add,
            // e.g. 10 and 20 give 30. An Int overflow such as UNLIMITED plus 5 goes negative and
            // is clamped to UNLIMITED.
            newCapacity = when {
                this.capacity == Channel.OPTIONAL_CHANNEL -> capacity
                capacity == Channel.OPTIONAL_CHANNEL -> this.capacity
                this.capacity == Channel.BUFFERED -> capacity
                capacity == Channel.BUFFERED -> this.capacity
                else -> {
                    val sum = this.capacity + capacity
                    if (sum >= 0) sum else Channel.UNLIMITED
                }
            }
            newOverflow = this.onBufferOverflow
        }
        // Returning this when every setting is unchanged keeps repeated fusion from allocating new
        // flows.
        if (newContext == this.context && newCapacity == this.capacity && newOverflow == this.onBufferOverflow)
            return this
        return CallbackFlow(block, newContext, newCapacity, newOverflow)
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // The block has returned; unless it ended in awaitClose the channel is still open
        if (!scope.isClosedForSend) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details.")
        }
    }
}
