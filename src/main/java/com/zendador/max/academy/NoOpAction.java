/*
 * A shared singleton callback that does nothing and returns Unit. animController$default uses it
 * as the onEnd action when mask bit 4 is set.
 */
package com.zendador.max.academy;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
