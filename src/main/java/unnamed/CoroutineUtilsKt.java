/*
 * Helpers for running a suspending block under an ExecutionContext and for wrapping collectors so
 * their values are emitted in a given context.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CoroutineUtilsKt {
    public static final ValueCollector toContextCollector(ValueCollector collector, ExecutionContext context) {
        return withContextCollector(collector, context);
    }

    /**
     * Installs the context's thread state and runs the block with the continuation wrapped in
     * ContextContinuation. The earlier state is restored in finally, so it is put back even when
     * the block throws. If the block returns the suspend marker, the original continuation is
     * passed to the suspension probes before the marker is returned.
     */
    public static final <T, V> Object withContextInternal(ExecutionContext context, V value, Object obj,
            Function2<? super V, ? super SuspendCallback<? super T>, ? extends Object> function2,
            SuspendCallback<? super T> continuation) {
        Object updateThreadContext = ThreadContextHelper.updateThreadContext(context, obj);
        Object result;
        try {
            ContextContinuation wrapper = new ContextContinuation<>(continuation, context);
            result = ((Function2) ArityChecks.checkArity(function2, 2)).invoke(value, wrapper);
        } finally {
            ThreadContextHelper.restoreThreadContext(context, updateThreadContext);
        }
        if (result == SuspendMarker.suspended()) {
            SuspendProbes.probeSuspended(continuation);
        }
        return result;
    }

    public static Object withContextInternal$default(ExecutionContext context, Object value, Object obj, Lambda function2,
            SuspendCallback continuation, int i, Object obj2) {
        // bit 4 of the mask: thread context elements were not passed
        return withContextInternal(context, value, (i & 4) != 0 ? ThreadContextHelper.threadContextElements(context) : obj,
                (Function2) function2, continuation);
    }

    /**
     * A ChannelSendingCollector or EmptyCollector is returned as it is. Any other collector is
     * wrapped so that it runs under the given context.
     */
    public static final <T> ValueCollector<T> withContextCollector(ValueCollector<? super T> collector, ExecutionContext context) {
        return !(collector instanceof ChannelSendingCollector ? true : collector instanceof EmptyCollector)
                ? new ContextSwitchingCollector<>(collector, context)
                : (ValueCollector<T>) collector;
    }
}
