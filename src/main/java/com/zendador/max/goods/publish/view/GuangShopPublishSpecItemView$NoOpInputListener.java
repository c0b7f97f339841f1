/*
 * Supplies one shared ResultProducer that does nothing and returns Unit. The spec item view uses
 * it as its input listener until setInputListener replaces it.
 */
package com.zendador.max.goods.publish.view;

import unnamed.ResultProducer;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuangShopPublishSpecItemView$NoOpInputListener extends Lambda<Unit> implements ResultProducer<Unit> {
   /**
    * The object holds no state, so the same instance is reused by every spec item view that is
    * built.
    */
   public static final GuangShopPublishSpecItemView$NoOpInputListener INSTANCE = new GuangShopPublishSpecItemView$NoOpInputListener();

   public GuangShopPublishSpecItemView$NoOpInputListener() {
      super(0);
   }

   @Override
   public Unit invoke() {
      doInvoke();
      return Unit.INSTANCE;
   }

   public final void doInvoke() {
   }
}
