/*
 * Lets a flow merge a new coroutine context, buffer capacity and overflow policy into itself.
 * FuseDefaults supplies Kotlin-style default arguments for Java callers.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;

public interface FuseableFlow<T> extends Flow<T> {
    Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    final class FuseDefaults {
        // Fills in the arguments whose bits are set in mask with their defaults
        public static Flow fuseWithDefaults(FuseableFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Mask bits 1, 2 and 4 replace the context, capacity and overflow with
            // EmptyCoroutineContext, -3 and SUSPEND. For example, mask 6 keeps only the given
            // context.
            return flow.fuse((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }
}
