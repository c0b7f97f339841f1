package com.zendador.max.common.media.ui.video;

import unnamed.LambdaBase;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class NoOpCallback extends LambdaBase implements ResultProducer {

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
