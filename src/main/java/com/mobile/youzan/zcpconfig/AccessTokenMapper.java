/*
 * Turns a TokenModel from TokenManager into its access token string, used as the shared INSTANCE
 * in the getTokenObservable pipeline.
 */
package com.mobile.youzan.zcpconfig;

import com.youzan.mobile.token.model.TokenModel;

import io.reactivex.functions.Function;

public final class AccessTokenMapper implements Function<TokenModel, String> {
   public static final AccessTokenMapper INSTANCE;

   @Override
   public final String apply(TokenModel it) {
       return it.getAccessToken();
   }

   static {
       AccessTokenMapper mapper = new AccessTokenMapper();
       INSTANCE = mapper;
   }
}
