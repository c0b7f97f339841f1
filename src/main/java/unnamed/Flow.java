/*
 * Type whose collect passes values of T to an emitter, suspending via a coroutine Continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Flow<T> {
    Object collect(Emitter3<? super T> emitter3, Continuation<? super Unit> continuation2);
}
