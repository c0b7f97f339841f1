/*
 * Wraps Emitter3.emit as a three-argument Kotlin function reference. A call with (emitter, value,
 * continuation) forwards to emitter.emit(value, continuation). The untyped invoke casts its
 * arguments and delegates to the typed one, returning whatever emit returns.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitReference extends FunctionReferenceImpl implements Function3 {
    public static final EmitReference INSTANCE = new EmitReference();

    public EmitReference() {
        super(3, Emitter3.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(Emitter3<Object> emitter, Object t, Continuation<? super Unit> continuation) {
        return emitter.emit(t, continuation);
    }

    @Override
    public Object invoke(Object emitter, Object t, Object continuation) {
        return invoke((Emitter3) emitter, t, (Continuation) continuation);
    }
}
