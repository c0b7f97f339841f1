/*
 * Writes a stored stock count into the stock input of a price layout: when invoked, it sets the
 * text of secondInput to the decimal form of the stock, so 12 becomes "12".
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishPriceBinding;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class StockTextUpdater extends Lambda implements ResultProducer {
    public final GoodsLayoutGuangShopPublishPriceBinding binding;
    public final int stock;

    public StockTextUpdater(GoodsLayoutGuangShopPublishPriceBinding binding, int stock) {
        super(0);
        this.binding = binding;
        this.stock = stock;
    }

    @Override
    public Object invoke() {
        invoke$updateText(this);
        return Unit.INSTANCE;
    }

    private static final void invoke$updateText(StockTextUpdater stockTextUpdater) {
        // No formatting helper is used here, so a stock of zero is written as "0" rather than left
        // blank.
        stockTextUpdater.binding.secondInput.setText(String.valueOf(stockTextUpdater.stock));
    }
}
