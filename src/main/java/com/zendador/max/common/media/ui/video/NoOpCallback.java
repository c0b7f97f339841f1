/*
 * Empty callback that animateControllerDefault substitutes when mask bit 4 is set, so
 * animateController can always invoke its callback.
 */
package com.zendador.max.common.media.ui.video;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class NoOpCallback extends Lambda implements ResultProducer {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
    }
}
