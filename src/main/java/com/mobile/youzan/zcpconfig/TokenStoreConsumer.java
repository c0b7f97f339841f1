package com.mobile.youzan.zcpconfig;

import unnamed.Consumer2;

/**
 * Caches the fetched token so that TokenJustMapper can read it back downstream.
 */
public final class TokenStoreConsumer<T> implements Consumer2<String> {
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
