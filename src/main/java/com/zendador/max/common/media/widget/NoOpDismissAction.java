/*
 * Shared zero-argument callback that does nothing and returns Unit; DragCloseHelperView uses it as
 * the default dismiss action on visibility.
 */
package com.zendador.max.common.media.widget;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;
import kotlin.Unit;

public final class NoOpDismissAction extends Lambda implements ResultProducer {
   public static final NoOpDismissAction INSTANCE = new NoOpDismissAction();

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }

   public NoOpDismissAction() {
      super(0);
   }

   public final void invoke_2() {
   }
}
