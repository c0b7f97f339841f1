/*
 * Shared producer that always answers false, used as DragCloseHelperView's default
 * swipe-permission check.
 */
package com.zendador.max.common.media.widget;

import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class DefaultFalseProvider extends Lambda<Boolean> implements ResultProducer<Boolean> {
   public static final DefaultFalseProvider INSTANCE = new DefaultFalseProvider();

   @Override
   public final Boolean invoke() {
      return false;
   }

   public DefaultFalseProvider() {
      // Arity zero matches the argument-free invoke.
      super(0);
   }
}
