package unnamed;
import kotlin.coroutines.Continuation;

public final class UnitEmitter implements Emitter3<Object> {
    public static final UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public Object emit(Object obj, Continuation<? super UnitValue> continuation) {
        return UnitValue.instance;
    }
}
