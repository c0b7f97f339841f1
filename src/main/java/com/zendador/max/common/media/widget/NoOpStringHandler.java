/*
 * Shared one-argument callback that casts its argument to String, ignores it and returns Unit; as
 * GuangPicSavePop's default save callback, it lets a null URL pass without error.
 */
package com.zendador.max.common.media.widget;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpStringHandler extends Lambda implements Function1 {
   public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

   @Override
   public Object invoke(Object value) {
      invoke((String) value);
      return Unit.INSTANCE;
   }

   public NoOpStringHandler() {
      super(1);
   }

   public final void invoke(String value) {
   }
}
