/*
 * Supplies one shared Function0 that does nothing and returns Unit. It is the spec item view's
 * remove listener until setRemoveListener installs another, so clicking the remove image before
 * then has no effect.
 */
package com.zendador.max.goods.publish.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GuangShopPublishSpecItemView$NoOpRemoveListener extends Lambda<Unit> implements Function0<Unit> {
   public static final GuangShopPublishSpecItemView$NoOpRemoveListener INSTANCE = new GuangShopPublishSpecItemView$NoOpRemoveListener();

   public GuangShopPublishSpecItemView$NoOpRemoveListener() {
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
