/*
 * Writes a stored price into the price input of a price layout: when invoked, it formats the price
 * with PriceUtils.formatCents and sets the result as the text of firstInput.
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishPriceBinding;

import kotlin.jvm.internal.Lambda;
import unnamed.PriceUtils;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class PriceTextUpdater extends Lambda implements ResultProducer {
    public final GoodsLayoutGuangShopPublishPriceBinding binding;
    public final long price;

    public PriceTextUpdater(GoodsLayoutGuangShopPublishPriceBinding binding, long price) {
        // Arity 0: invoke takes no arguments and always returns Unit.
        super(0);
        this.binding = binding;
        this.price = price;
    }
    
    @Override
    public Object invoke() {
        invoke$updateText(this);
        return Unit.INSTANCE;
    }
    
    private static final void invoke$updateText(PriceTextUpdater priceTextUpdater) {
        String formatted = PriceUtils.formatCents(priceTextUpdater.price);
        priceTextUpdater.binding.firstInput.setText(formatted);
    }
}
