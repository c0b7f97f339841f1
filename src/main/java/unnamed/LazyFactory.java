/*
 * Wraps Kotlin's LazyKt.lazy so Java code can build Lazy values directly; each method returns a
 * Lazy whose initializer runs on the first read and whose result is kept afterwards.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values for Java callers: lazy and create compute once under a lock on first access,
 * lazyFast skips the lock for values read on one thread only.
 */
public final class LazyFactory {

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * Same call as the one-argument lazy, so it uses Kotlin's default synchronized mode.
     */
    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazyFast(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }
}
