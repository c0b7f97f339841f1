/*
 * Provides one shared zero-argument callback that does nothing and returns Unit; show$default
 * substitutes INSTANCE when the caller gives no dismiss callback.
 */
package com.zendador.max.payment.order.oversea;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class NoOpCallback extends Lambda implements ResultProducer {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public NoOpCallback() {
        super(0);
    }

    public final void invoke_2() {
    }
}
