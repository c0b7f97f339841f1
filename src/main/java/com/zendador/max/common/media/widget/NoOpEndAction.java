/*
 * Shared zero-argument callback that does nothing and returns Unit; DragCloseHelperView uses it as
 * the default swipe-settled action.
 */
package com.zendador.max.common.media.widget;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class NoOpEndAction extends Lambda implements ResultProducer {
   public static final NoOpEndAction INSTANCE = new NoOpEndAction();

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }

   public NoOpEndAction() {
      super(0);
   }

   public final void invoke_2() {
   }
}
