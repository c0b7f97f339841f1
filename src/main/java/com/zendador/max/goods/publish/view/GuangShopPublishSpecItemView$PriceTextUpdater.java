/*
 * Captures a binding and a stored price so that invoking it later writes the price into the second
 * input. bindParam hands it to GoodsPublishDialogs.runWithoutFilters as a ResultProducer.
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecItemBinding;

import unnamed.ResultProducer;
import kotlin.jvm.internal.Lambda;
import unnamed.PriceUtils;
import kotlin.Unit;

public final class GuangShopPublishSpecItemView$PriceTextUpdater extends Lambda<Unit> implements ResultProducer<Unit> {
   public final GoodsLayoutGuangShopPublishSpecItemBinding $binding;
   public final long $price;

   public GuangShopPublishSpecItemView$PriceTextUpdater(GoodsLayoutGuangShopPublishSpecItemBinding binding, long price) {
      super(0);
      this.$binding = binding;
      this.$price = price;
   }

   @Override
   public Unit invoke() {
      doInvoke();
      return Unit.INSTANCE;
   }

   public final void doInvoke() {
      // The long is shown as text from PriceUtils.formatCents, not raw. getData later reads it
      // back through PriceUtils.parseYuanToCents.
      this.$binding.secondInput.setText(PriceUtils.formatCents(this.$price));
   }
}
