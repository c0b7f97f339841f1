/*
 * Provides one shared no-op action that fits both the no-argument Action0 and the one-argument
 * Action1 contracts, handed out by empty() under whatever type arguments the caller needs.
 */
package unnamed;

import rx.functions.Action0;

public final class Actions {
    public static final EmptyAction EMPTY;

    static {
        EmptyAction emptyAction = new EmptyAction();
        EMPTY = emptyAction;
    }

    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements Action0, Action1<T0> {
        @Override
        public void call(T0 t0) {
        }

        @Override
        public void call() {
        }
    }

    public static <T0, T1, T2, T3, T4, T5, T6, T7, T8> EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> empty() {
        // The same raw instance is returned for every choice of type arguments, which works
        // because both call methods ignore their input.
        return EMPTY;
    }
}
