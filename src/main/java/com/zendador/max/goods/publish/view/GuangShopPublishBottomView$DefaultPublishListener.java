/*
 * Shared no-op one-argument callback used as the initial publish action of the bottom view; invoke
 * casts its argument to GoodsSaleStatus, so another type throws ClassCastException, then it does
 * nothing and returns Unit.
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.publish.data.GoodsSaleStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuangShopPublishBottomView$DefaultPublishListener extends Lambda implements Function1 {
    public static final GuangShopPublishBottomView$DefaultPublishListener INSTANCE = new GuangShopPublishBottomView$DefaultPublishListener();
    
    public GuangShopPublishBottomView$DefaultPublishListener() {
        super(1);
    }
    
    @Override
    public Object invoke(Object value) {
        onPublish((GoodsSaleStatus) value);
        return Unit.INSTANCE;
    }
    
    public final void onPublish(GoodsSaleStatus goodsSaleStatus) {
    }
}
