/*
 * Stores each token emitted by fetchToken's stream in AccessTokenProvider.cachedToken, as a side
 * step before the empty success handler runs.
 */
package com.mobile.youzan.zcpconfig;

import io.reactivex.functions.Consumer;

public final class TokenConsumer<T> implements Consumer<String> {
   public static final TokenConsumer INSTANCE;

   @Override
   public final void accept(String it) {
      AccessTokenProvider.cachedToken = it;
   }

   static {
       TokenConsumer consumer = new TokenConsumer();
       INSTANCE = consumer;
   }
}
