/*
 * Takes the access token string out of a TokenModel; fetchToken maps TokenManager's result through
 * it before the token is cached.
 */
package com.mobile.youzan.zcpconfig;

import com.youzan.mobile.token.model.TokenModel;

import io.reactivex.functions.Function;

public final class TokenModelMapper implements Function<TokenModel, String> {
   public static final TokenModelMapper INSTANCE;

   @Override
   public final String apply(TokenModel it) {
       return it.getAccessToken();
   }

   static {
       TokenModelMapper mapper = new TokenModelMapper();
       INSTANCE = mapper;
   }
}
