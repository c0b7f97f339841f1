/*
 * Channel flow operator over an upstream flow that, when collected, hands the collector straight
 * to the upstream rather than through a channel. withContext produces a copy with new settings
 * around the same upstream.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Channel flow that collects directly from its upstream flow.
 */
public final class ChannelFlow2<T> extends OperatorChannelFlow<T, T> {
    public ChannelFlow2(Flow<? extends T> flow, CoroutineContext context, int capacity, OverflowMode onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    // bits of mask select the arguments that take their default values
    public ChannelFlow2(Flow flow, CoroutineContext context, int capacity, OverflowMode onBufferOverflow, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 replaces the context and capacity with EmptyContext and -3 but keeps
        // the given overflow mode.
        this(flow, (mask & 2) != 0 ? EmptyContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? OverflowMode.SUSPEND : onBufferOverflow);
    }

    @Override
    public BaseChannelFlow<T> withContext(CoroutineContext context, int capacity, OverflowMode onBufferOverflow) {
        return new ChannelFlow2<T>(upstream, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(Emitter3<? super T> collector, Continuation<? super Unit> continuation) {
        // The coroutine-suspended marker is returned as it is so the caller suspends; any other
        // result completes with Unit.
        Object obj = upstream.collect(collector, continuation);
        if (obj == CoroutineIntrinsics.getCoroutineSuspended())
            return obj;
        return Unit.INSTANCE;
    }
}
