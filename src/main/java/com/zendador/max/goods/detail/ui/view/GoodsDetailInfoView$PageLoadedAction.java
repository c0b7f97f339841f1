/*
 * Zero-argument callback holding one GoodsDetailInfoView; when invoked it calls
 * GoodsDetailInfoView.handlePageLoaded on that view, which recomputes the cover height, and
 * returns Unit.
 */
package com.zendador.max.goods.detail.ui.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GoodsDetailInfoView$PageLoadedAction extends Lambda implements Function0 {
    public final GoodsDetailInfoView $infoView;

    public GoodsDetailInfoView$PageLoadedAction(GoodsDetailInfoView goodsDetailInfoView) {
        super(0);
        this.$infoView = goodsDetailInfoView;
    }

    @Override // unnamed.Function0
    public Object invoke() {
        invokeTyped();
        return Unit.INSTANCE;
    }

    public final void invokeTyped() {
        GoodsDetailInfoView.handlePageLoaded(this.$infoView);
    }
}
