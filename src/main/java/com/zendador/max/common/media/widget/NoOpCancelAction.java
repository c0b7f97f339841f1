/*
 * Shared zero-argument callback that does nothing and returns Unit; DragCloseHelperView uses it as
 * the default cancel action.
 */
package com.zendador.max.common.media.widget;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class NoOpCancelAction extends Lambda implements ResultProducer {
   public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }

   public NoOpCancelAction() {
      super(0);
   }

   public final void invoke_2() {
   }
}
