/*
 * Sends values either directly or through a Kotlin suspending call with a continuation.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Emitter2 {
    void emit(Object value);

    Object emitSuspend(Object value, Continuation<? super Unit> continuation);
}
