/*
 * Writes each fetched token to AccessTokenProvider.cachedToken inside getTokenObservable, before
 * TokenJustMapper emits that cached value again.
 */
package com.mobile.youzan.zcpconfig;

import io.reactivex.functions.Consumer;

public final class TokenStoreConsumer<T> implements Consumer<String> {
   public static final TokenStoreConsumer INSTANCE;

   @Override
   public final void accept(String it) {
      AccessTokenProvider.cachedToken = it;
   }

   static {
       TokenStoreConsumer consumer = new TokenStoreConsumer();
       INSTANCE = consumer;
   }
}
