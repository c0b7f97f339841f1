/*
 * Captures a binding and a stock count so that invoking it later writes the count into the third
 * input. bindParam runs it through GoodsPublishDialogs.runWithoutFilters.
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecItemBinding;

import unnamed.ResultProducer;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuangShopPublishSpecItemView$StockTextUpdater extends Lambda<Unit> implements ResultProducer<Unit> {
   public final GoodsLayoutGuangShopPublishSpecItemBinding $binding;
   public final int $stock;

   public GuangShopPublishSpecItemView$StockTextUpdater(GoodsLayoutGuangShopPublishSpecItemBinding binding, int stock) {
      super(0);
      this.$binding = binding;
      this.$stock = stock;
   }

   @Override
   public Unit invoke() {
      doInvoke();
      return Unit.INSTANCE;
   }

   public final void doInvoke() {
      // The int is written as its decimal string, so 25 becomes "25", and getData parses it back
      // with toIntOrNull.
      this.$binding.thirdInput.setText(String.valueOf(this.$stock));
   }
}
