/*
 * Captures a binding and a spec value so that invoking it later writes the value into the first
 * input. bindParam passes it to GoodsPublishDialogs.runWithoutFilters with that input's content
 * child.
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecItemBinding;

import unnamed.ResultProducer;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuangShopPublishSpecItemView$SpecTextUpdater extends Lambda<Unit> implements ResultProducer<Unit> {
   public final GoodsLayoutGuangShopPublishSpecItemBinding $binding;
   public final String $value;

   public GuangShopPublishSpecItemView$SpecTextUpdater(GoodsLayoutGuangShopPublishSpecItemBinding binding, String value) {
      super(0);
      this.$binding = binding;
      this.$value = value;
   }

   @Override
   public Unit invoke() {
      doInvoke();
      return Unit.INSTANCE;
   }

   public final void doInvoke() {
      // The value is written unchanged; bindParam builds this updater only when the value is
      // non-null.
      this.$binding.firstInput.setText(this.$value);
   }
}
