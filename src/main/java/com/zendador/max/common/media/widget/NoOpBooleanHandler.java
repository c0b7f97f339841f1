/*
 * Shared one-argument callback that unboxes a Boolean and ignores it, returning Unit; a null
 * argument throws. It is the default swipe-ended action.
 */
package com.zendador.max.common.media.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpBooleanHandler extends Lambda implements Function1 {
   public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler();

   @Override
   public Object invoke(Object value) {
      invoke(((Boolean) value).booleanValue());
      return Unit.INSTANCE;
   }

   public NoOpBooleanHandler() {
      super(1);
   }

   public final void invoke(boolean value) {
   }

}
