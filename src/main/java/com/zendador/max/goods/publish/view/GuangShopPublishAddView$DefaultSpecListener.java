package com.zendador.max.goods.publish.view;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

/**
 * Default spec listener; it does nothing and returns Unit.INSTANCE, so one shared instance is
 * enough.
 */
public final class GuangShopPublishAddView$DefaultSpecListener extends Lambda implements ResultProducer {
    public static final GuangShopPublishAddView$DefaultSpecListener INSTANCE = new GuangShopPublishAddView$DefaultSpecListener();
    
    public GuangShopPublishAddView$DefaultSpecListener() {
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
