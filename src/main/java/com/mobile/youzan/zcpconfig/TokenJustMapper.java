/*
 * Wraps a token in a one-item Observable, reading AccessTokenProvider.cachedToken instead of its
 * argument; it runs right after TokenStoreConsumer has set that field.
 */
package com.mobile.youzan.zcpconfig;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class TokenJustMapper implements Function<String, Observable<String>> {
   public static final TokenJustMapper INSTANCE;

   @Override
   public final Observable<String> apply(String it) {
       return  Observable.just(AccessTokenProvider.cachedToken);
   }

   static {
       TokenJustMapper mapper = new TokenJustMapper();
       INSTANCE = mapper;
   }
}
