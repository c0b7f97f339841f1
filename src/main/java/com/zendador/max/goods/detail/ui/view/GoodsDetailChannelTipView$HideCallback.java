package com.zendador.max.goods.detail.ui.view;

import unnamed.hi1;
import unnamed.vy3;
import unnamed.za0;

public final class GoodsDetailChannelTipView$HideCallback extends hi1 implements za0 {
    public final GoodsDetailChannelTipView this$0;

    @Override
    public Object invoke(Object o) {
        // Unboxes the argument and returns the unit value; a non-Boolean argument throws
        // ClassCastException.
        invoke(((Boolean) o).booleanValue());
        return vy3.OooO00o;
    }

    public final void invoke(boolean z) {
        // False leaves the visibility unchanged; it is never set to visible here.
        if (z) {
            this$0.setVisibility(8);
        }
    }

    public GoodsDetailChannelTipView$HideCallback(GoodsDetailChannelTipView goodsDetailChannelTipView) {
        super(1);
        this.this$0 = goodsDetailChannelTipView;
    }
}
