package com.mobile.youzan.zcpconfig;

import unnamed.Consumer2;

/**
 * Does nothing on success, because TokenConsumer has already cached the token in doOnNext.
 */
public final class EmptySuccessConsumer<T> implements Consumer2<String> {
   public static final EmptySuccessConsumer INSTANCE;

   @Override
   public final void accept(String it) {
   }

   static {
       EmptySuccessConsumer consumer = new EmptySuccessConsumer();
       INSTANCE = consumer;
   }
}
