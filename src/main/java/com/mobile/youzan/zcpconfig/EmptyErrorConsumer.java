/*
 * Error handler that ignores every Throwable, used so fire-and-forget token fetches end quietly.
 */
package com.mobile.youzan.zcpconfig;

import io.reactivex.functions.Consumer;

public final class EmptyErrorConsumer<T> implements Consumer<Throwable> {
    public static final EmptyErrorConsumer INSTANCE;

    @Override
    public final void accept(Throwable e) {
    }

    static {
        EmptyErrorConsumer consumer = new EmptyErrorConsumer();
        INSTANCE = consumer;
    }
}
