/*
 * Feeds an iterable to the suspending emitAll: collect passes the iterable's iterator and returns
 * Unit once emitAll finishes without suspending.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ElementEmitter<T> {

    public abstract Object emit(T t, Continuation<? super Unit> continuation);

    public abstract Object emitAll(Iterator<? extends T> it, Continuation<? super Unit> continuation);

    /**
     * emitAll's own non-suspended result is dropped and replaced with Unit.
     */
    public final Object collect(ElementIterable<? extends T> iterable, Continuation<? super Unit> continuation) {
        Object emitAll = emitAll(iterable.iterator(), continuation);
        // Pass the suspension marker through unchanged
        if (emitAll == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emitAll;
        }
        return Unit.INSTANCE;
    }
}
