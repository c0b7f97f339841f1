/*
 * Shared Function1 that accepts a saved string and does nothing; it is the default save callback.
 * The generic invoke casts its argument to String, calls the typed invoke and returns Unit, so a
 * non-String argument fails the cast.
 */
package com.zendador.max.goods.manager.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpStringCallback extends Lambda implements Function1 {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public NoOpStringCallback() {
        // Arity 1 for the Kotlin lambda base.
        super(1);
    }

    @Override
    public Object invoke(Object savedText) {
        invoke((String) savedText);
        return Unit.INSTANCE;
    }

    public final void invoke(String savedText) {
    }
}
