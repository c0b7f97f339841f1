/*
 * Deferred action that writes a TitleParam's title into the title input of a given binding when
 * invoked, then returns Unit. The title view builds one in setData and passes it to
 * runWithoutFilters instead of calling setText directly.
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishGoodsTitleBinding;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class GuangShopPublishGoodsTitleView$TitleTextUpdater extends Lambda implements ResultProducer {
   public final GoodsLayoutGuangShopPublishGoodsTitleBinding binding;
   public final GuangShopPublishGoodsTitleView.TitleParam param;
   
   public GuangShopPublishGoodsTitleView$TitleTextUpdater(GoodsLayoutGuangShopPublishGoodsTitleBinding binding, GuangShopPublishGoodsTitleView.TitleParam param) {
      super(0);
      this.binding = binding;
      this.param = param;
   }

   @Override
   public Object invoke() {
      this.updateText();
      return Unit.INSTANCE;
   }

   public final void updateText() {
      // The title is read from the captured param when the action runs, not when the action is
      // built.
      this.binding.titleInput.setText(this.param.getTitle());
   }
}
