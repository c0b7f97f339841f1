/*
 * Holds EmitReference.INSTANCE as a Function3, checked in the static initializer to have arity
 * three. Callers reach it through emitFunction or getEmitFunction.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.TypeIntrinsics;

public final class EmitterBridge {
    public static final Function3<Emitter3<Object>, Object, Continuation<? super Unit>, Object> emitFunction;

    static {
        Object function = TypeIntrinsics.beforeCheckcastToFunctionOfArity((Object) EmitReference.INSTANCE, 3);
        emitFunction = (Function3) function;
    }

    public static final Function3 getEmitFunction() {
        return emitFunction;
    }
}
