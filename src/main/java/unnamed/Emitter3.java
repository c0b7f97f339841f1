/*
 * Accepts one value per emit call along with a Kotlin Continuation and returns an untyped Object.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Emitter3<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
