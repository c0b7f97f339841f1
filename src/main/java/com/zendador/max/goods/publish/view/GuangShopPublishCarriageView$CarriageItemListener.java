/*
 * One-argument callback handed to the carriage template popup and bound to one carriage view: the
 * chosen GoodsCarriageBeanItem is converted to a FreightInfo and applied to that view, which
 * stores the selection, fires its input listener and refreshes the shown text.
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.publish.data.GoodsCarriageBeanItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuangShopPublishCarriageView$CarriageItemListener extends Lambda implements Function1 {
    public final GuangShopPublishCarriageView owner;

    public final void onItemSelected(GoodsCarriageBeanItem item) {
        owner.applyFreightInfo(item.toFreightInfo());
    }

    @Override
    public Object invoke(Object value) {
        onItemSelected((GoodsCarriageBeanItem) value);
        return Unit.INSTANCE;
    }
    
    public GuangShopPublishCarriageView$CarriageItemListener(GuangShopPublishCarriageView v) {
        super(1);
        this.owner = v;
    }
}
