/*
 * Shared no-op one-argument callback used as the initial needGoodsCertListener of the category
 * view; invoke accepts any Number, reads its long value and discards it, so an Integer or a Long
 * id both work.
 */
package com.zendador.max.goods.publish.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuangShopPublishCategoryView$DefaultNeedGoodsCertListener extends Lambda implements Function1 {
    public static final GuangShopPublishCategoryView$DefaultNeedGoodsCertListener INSTANCE = new GuangShopPublishCategoryView$DefaultNeedGoodsCertListener();
    
    public GuangShopPublishCategoryView$DefaultNeedGoodsCertListener() {
        super(1);
    }
    
    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).longValue());
        return Unit.INSTANCE;
    }
    
    public final void invoke(long v) {
    }
}
