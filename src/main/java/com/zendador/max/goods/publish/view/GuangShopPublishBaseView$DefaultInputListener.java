/*
 * Shared no-op zero-argument callback used as the initial inputListener of every form view, so
 * invoking the listener before one is set does nothing and returns Unit.
 */
package com.zendador.max.goods.publish.view;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class GuangShopPublishBaseView$DefaultInputListener extends Lambda implements ResultProducer {
    public static final GuangShopPublishBaseView$DefaultInputListener INSTANCE = new GuangShopPublishBaseView$DefaultInputListener();
    
    public GuangShopPublishBaseView$DefaultInputListener() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }
    
    public final void doInvoke() {
    }
}
