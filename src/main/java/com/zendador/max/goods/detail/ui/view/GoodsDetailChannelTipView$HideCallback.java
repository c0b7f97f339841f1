/*
 * One-argument function that GoodsDetailChannelTipView hands to StateHolder.check; a call with
 * true hides that tip view, and a call with false leaves it as it is.
 */
package com.zendador.max.goods.detail.ui.view;

import android.view.View;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoodsDetailChannelTipView$HideCallback extends Lambda implements Function1 {
    public final GoodsDetailChannelTipView this$0;

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean allAuthed) {
        if (allAuthed) {
            this$0.setVisibility(View.GONE);
        }
    }

    public GoodsDetailChannelTipView$HideCallback(GoodsDetailChannelTipView goodsDetailChannelTipView) {
        super(1);
        this.this$0 = goodsDetailChannelTipView;
    }
}
