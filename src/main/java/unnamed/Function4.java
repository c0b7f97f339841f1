package unnamed;

import kotlin.reflect.KFunction;

/**
 * Four-argument function type that is also a Kotlin reflective KFunction.
 */
public interface Function4<P1, P2, P3, P4, R> extends KFunction<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
