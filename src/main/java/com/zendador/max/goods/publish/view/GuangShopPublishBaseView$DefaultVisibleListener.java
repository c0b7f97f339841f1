/*
 * Shared no-op one-argument callback used as the initial visibleListener; the generic invoke
 * unboxes its argument as a Boolean, so passing null or a non-Boolean throws, and otherwise the
 * call returns Unit.
 */
package com.zendador.max.goods.publish.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuangShopPublishBaseView$DefaultVisibleListener extends Lambda implements Function1 {
    public static final GuangShopPublishBaseView$DefaultVisibleListener INSTANCE = new GuangShopPublishBaseView$DefaultVisibleListener();
    
    public GuangShopPublishBaseView$DefaultVisibleListener() {
        super(1);
    }
    
    @Override
    public Object invoke(Object value) {
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
    
    public final void invoke(boolean visible) {
    }
}
