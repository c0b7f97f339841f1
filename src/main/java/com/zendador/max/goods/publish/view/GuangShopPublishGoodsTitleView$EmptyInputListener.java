/*
 * No-argument callback that does nothing and returns Unit. Its single shared INSTANCE is the
 * default input listener the title view holds until a real one is set.
 */
package com.zendador.max.goods.publish.view;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class GuangShopPublishGoodsTitleView$EmptyInputListener extends Lambda implements ResultProducer {
   public static final GuangShopPublishGoodsTitleView$EmptyInputListener INSTANCE = new GuangShopPublishGoodsTitleView$EmptyInputListener();

   public GuangShopPublishGoodsTitleView$EmptyInputListener() {
      super(0);
   }

   public final void doNothing() {
   }

   @Override
   public Object invoke() {
      this.doNothing();
      return Unit.INSTANCE;
   }
}
