/*
 * Emitter that accepts any value, ignores it and returns Unit at once without suspending.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class UnitEmitter implements Emitter3<Object> {
    public static final UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
