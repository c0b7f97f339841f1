/*
 * Success handler that ignores each emitted string; fetchToken stores the token in doOnNext before
 * this runs.
 */
package com.mobile.youzan.zcpconfig;

import io.reactivex.functions.Consumer;

public final class EmptySuccessConsumer<T> implements Consumer<String> {
   public static final EmptySuccessConsumer INSTANCE;

   @Override
   public final void accept(String it) {
   }

   static {
       EmptySuccessConsumer consumer = new EmptySuccessConsumer();
       INSTANCE = consumer;
   }
}
