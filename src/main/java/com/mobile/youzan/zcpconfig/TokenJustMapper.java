package com.mobile.youzan.zcpconfig;

import io.reactivex.functions.Function;
import unnamed.Observable3;

public final class TokenJustMapper implements Function<String, Observable3<String>> {
   public static final TokenJustMapper INSTANCE;

   @Override
   public final Observable3<String> apply(String it) {
       // Ignores its argument and re-reads the shared cache, which TokenStoreConsumer filled just
       // before in the same chain.
       return  Observable3.just(AccessTokenProvider.cachedToken);
   }

   static {
       TokenJustMapper mapper = new TokenJustMapper();
       INSTANCE = mapper;
   }
}
