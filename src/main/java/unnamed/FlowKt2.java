/*
 * Factory helpers that produce Flow instances. Two of them wrap a suspending block in CallbackFlow
 * or BlockingFlow, and flowOf emits exactly one value to its collector.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FlowKt2 {
    public static final <T> Flow<T> channelFlow(Function2<? super ReadableList<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return new CallbackFlow<>(function2, null, 0, null, 14, null);
    }

    public static final <T> Flow<T> callbackFlow(Function2<? super Emitter3<? super T>, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return new BlockingFlow<>(function2);
    }

    public static final <T> Flow<T> flowOf(final T t) {
        return new Flow<T>() {
            @Override
            public Object collect(Emitter3<? super T> emitter3, Continuation<? super Unit> continuation2) {
                Object emit = emitter3.emit(t, continuation2);
                // When emit suspends, its marker is passed up so the caller can resume later.
                // Otherwise the single emission has finished and Unit is returned.
                return emit == CoroutineIntrinsics.getCoroutineSuspended() ? emit : Unit.INSTANCE;
            }
        };
    }
}
