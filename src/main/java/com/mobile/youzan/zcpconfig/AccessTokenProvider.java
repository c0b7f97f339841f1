/*
 * Supplies the access token for outgoing requests: first from the pluggable tokenSource, then from
 * TokenManager's login token, and last from cachedToken. When all three are empty, fetchToken
 * starts an asynchronous TokenManager request, and its result is written to cachedToken by the
 * consumer singletons. getTokenOrFetch returns at once, possibly null, while getTokenObservable
 * waits for the fetched value.
 */
package com.mobile.youzan.zcpconfig;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.youzan.mobile.connect.wrapper.api.ConnectAPIHolder;
import com.youzan.mobile.token.TokenManager;
import com.youzan.mobile.token.model.TokenModel;

import io.reactivex.Observable;
import unnamed.TokenProvider;

public final class AccessTokenProvider {
   public static TokenProvider tokenSource;
   public static String cachedToken;
   public static final AccessTokenProvider INSTANCE;

   /**
    * tokenSource wins only when its token() is non-empty; otherwise the login token is used, which
    * gives null when TokenManager holds none.
    */
   public final String resolveToken() {
      TokenProvider provider = tokenSource;
       if (!TextUtils.isEmpty(provider != null ? provider.token() : null)) {
           TokenProvider current = tokenSource;
           return current.token();
       } else {
           TokenModel loginToken = TokenManager.getLoginToken();
           return loginToken != null ? loginToken.getAccessToken() : null;
       }
   }

   public final String getTokenOrFetch() {
       if (!TextUtils.isEmpty(resolveToken())) {
           return resolveToken();
       } else {
           // When nothing is cached, a background fetch is started and null is returned right
           // away, so the current caller goes on without a token.
           if (TextUtils.isEmpty(cachedToken)) {
               fetchToken();
               return null;
           } else {
               return cachedToken;
           }
       }
   }

   @SuppressLint("CheckResult")
   public final void fetchToken() {
       ConnectAPIHolder.INSTANCE.getApplicationContext();
       // The stream is subscribed and left running; TokenConsumer stores the token, and the two
       // empty consumers discard the value and any error.
       TokenManager.getToken().map(TokenModelMapper.INSTANCE).doOnNext(TokenConsumer.INSTANCE).subscribe(EmptySuccessConsumer.INSTANCE, EmptyErrorConsumer.INSTANCE);
   }

   public final synchronized Observable<String> getTokenObservable() {
       ConnectAPIHolder.INSTANCE.getApplicationContext();
       String resolved = resolveToken();
       // Same order as getTokenOrFetch, but with an empty cache the observable emits only after
       // TokenStoreConsumer has stored the fetched token, and it then emits that cached value.
       return !TextUtils.isEmpty(resolved) ? Observable.just(resolveToken()) : (TextUtils.isEmpty(cachedToken) ? TokenManager.getToken().map(AccessTokenMapper.INSTANCE).doOnNext(TokenStoreConsumer.INSTANCE).flatMap(TokenJustMapper.INSTANCE) : Observable.just(cachedToken));
   }

   static {
       AccessTokenProvider provider = new AccessTokenProvider();
       INSTANCE = provider;
   }
}
