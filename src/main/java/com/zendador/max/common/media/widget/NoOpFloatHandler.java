/*
 * Shared one-argument callback that reads its argument as a Number's float value and ignores it,
 * returning Unit; it is the default swipe-progress action.
 */
package com.zendador.max.common.media.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpFloatHandler extends Lambda implements Function1 {
   public static final NoOpFloatHandler INSTANCE = new NoOpFloatHandler();

   @Override
   public Object invoke(Object value) {
      invoke(((Number) value).floatValue());
      return Unit.INSTANCE;
   }

   public NoOpFloatHandler() {
      super(1);
   }

   public final void invoke(float v) {
   }

}
