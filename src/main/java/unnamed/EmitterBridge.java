package unnamed;

public final class EmitterBridge {
    public static final Function32<Emitter3<Object>, Object, Continuation2<? super UnitValue>, Object> emitFunction;

    static {
        // Casts the emit reference to a three-argument function taking an emitter, a value and a
        // continuation.
        Object function = FunctionCasts.castToFunction((Object) EmitReference.INSTANCE, 3);
        emitFunction = (Function32) function;
    }

    public static final Function32 getEmitFunction() {
        return emitFunction;
    }
}
