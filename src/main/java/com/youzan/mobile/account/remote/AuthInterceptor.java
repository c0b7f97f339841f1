/*
 * Appends the stored access token as the access_token query parameter to OkHttp requests that need
 * it, refreshing the token first once it has aged past 70% of its lifetime. intercept picks the
 * requests. getToken checks validity and blocks in tryToRefreshToken until the Completable from
 * refreshToken completes or fails. refreshToken replaces the AccountStore contents with the
 * server's answer.
 */
package com.youzan.mobile.account.remote;

import android.content.Context;
import android.text.TextUtils;

import com.youzan.mobile.account.AccountStore;
import com.youzan.mobile.account.ZanAccount;
import com.youzan.mobile.account.config.DefaultRequestNeedAuthHandler;
import com.youzan.mobile.account.model.SignInModel;
import com.youzan.mobile.account.remote.services.UICTransformer;
import com.youzan.mobile.account.uic.SSOFactory;
import com.youzan.mobile.account.uic.SsoTokenService;
import com.youzan.mobile.account.utils.ZanLog;
import com.youzan.mobile.security.ZanSecurity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import rx.functions.Func0;
import rx.Completable;

public class AuthInterceptor implements Interceptor {
    private static final String PARAM_ACCESS_TOKEN = "access_token";
    /**
     * Monitor that the refreshing thread waits on and the refresh callbacks notify; it is separate
     * from the interceptor lock used by getToken.
     */
    private final Object refreshTokenLock = new Object();
    /**
     * Last time isTokenValid logged, which limits that log to once an hour.
     */
    private long lastPostLogTime = 0;
    private AccountStore accountStore;
    private SsoTokenService accountSSOService;
    private Func0<String> deviceIdCallback;
    private Context context;
    private DefaultRequestNeedAuthHandler defaultRequestNeedAuthHandler;

    public AuthInterceptor(Context context, String deviceId, AccountStore accountStore) {
        this(context, () -> deviceId, accountStore);
    }

    public AuthInterceptor(Context context, Func0<String> deviceId, AccountStore accountStore) {
        this.accountStore = accountStore;
        deviceIdCallback = deviceId;
        this.context = context;
        defaultRequestNeedAuthHandler = new DefaultRequestNeedAuthHandler();
    }

    /**
     * Synchronized, so concurrent requests queue here, and one arriving during a refresh re-checks
     * validity afterwards instead of refreshing again; after a failed refresh it returns whatever
     * token is stored.
     */
    private synchronized String getToken() {
        if (!isTokenValid()) {
            tryToRefreshToken();
        }
        return accountStore.token();
    }

    private boolean isTokenValid() {
        if (System.currentTimeMillis() - lastPostLogTime > 3600 * 1000) {
            lastPostLogTime = System.currentTimeMillis();
            ZanLog.logI("isTokenValid currentTime: " + System.currentTimeMillis()
                    + "tokenSaveTime: " + accountStore.tokenSaveTimeMillis()
                    + "expiresInTime: " + accountStore.expiresInMillis()
            );
        }
        // Valid while under 70% of the lifetime has passed: with expiresIn 7,200,000 ms the cutoff
        // is 5,040,000 ms, so a token saved 85 minutes ago is refreshed.
        return System.currentTimeMillis() - accountStore.tokenSaveTimeMillis() < (long) (accountStore.expiresInMillis() * 0.7);
    }

    private void tryToRefreshToken() {
        // The lock is held while subscribing, so callbacks that also take it can only notify after
        // wait releases it; success and error both wake the waiter.
        synchronized (refreshTokenLock) {
            refreshToken()
                    .subscribe(
                            () -> {
                                synchronized (refreshTokenLock) {
                                    refreshTokenLock.notifyAll();
                                }
                            },
                            e -> {
                                synchronized (refreshTokenLock) {
                                    refreshTokenLock.notifyAll();
                                }
                            }
                    );
            try {
                refreshTokenLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oriHttpUrl = request.url();
        // Only requests accepted by the configured checker from ZanAccount.services() or by the
        // default checker get the token.
        if (!ZanAccount.services().iUrlNeedAuth().appendTokenQueryParameters(request)
                && !defaultRequestNeedAuthHandler.appendTokenQueryParameters(request)) {
            return chain.proceed(request);
        }
        String token = accountStore.token();
        String refreshToken = accountStore.refreshToken();
        // With neither a token nor a refresh token there is nothing to send or refresh.
        if (TextUtils.isEmpty(token) && TextUtils.isEmpty(refreshToken)) {
            return chain.proceed(chain.request());
        }

        token = getToken();

        // Any existing access_token is dropped first, so ?a=1&access_token=old becomes
        // ?a=1&access_token=new.
        HttpUrl httpUrl = oriHttpUrl.newBuilder()
                .removeAllQueryParameters(PARAM_ACCESS_TOKEN)
                .build()
                .newBuilder()
                .addQueryParameter(PARAM_ACCESS_TOKEN, token)
                .build();
        return chain.proceed(request.newBuilder().url(httpUrl).build());
    }


    /**
     * Posts a refresh_token grant with the stored refresh token, session id, device id and client
     * values read from ZanSecurity; the store changes only when the result is subscribed.
     */
    public Completable refreshToken() {
        ZanLog.logI("start refresh token: "
                + (TextUtils.isEmpty(accountStore.token()) ? "unknown"
                : "***"));
        if (accountSSOService == null) {
            accountSSOService = SSOFactory.create(SsoTokenService.class);
        }
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("client_id", ZanSecurity.getSecString("CLIENT_ID"));
        params.put("client_secret", ZanSecurity.getSecString("CLIENT_SECRET"));
        params.put("refresh_token", accountStore.refreshToken());
        params.put("session_id", accountStore.sessionId());
        // The device id is empty when no supplier is set.
        String deviceId = "";
        final Func0<String> deviceIdCallback = this.deviceIdCallback;
        if (deviceIdCallback != null) {
            deviceId = deviceIdCallback.call();
        }
        params.put("device_id", deviceId);

        return accountSSOService.refreshToken(params)
                .compose(new UICTransformer<>(context))
                .doOnNext(signInModel -> {
                    SignInModel s = signInModel;
                    ZanLog.logI("oldToken: " + (TextUtils.isEmpty(accountStore.token()) ? "unknown" :
                            "***") + "newToken: " + (TextUtils.isEmpty(s.accessToken) ?
                            "unknown" : "***") + "newTokenExpiresIn: " + s.expiresIn);
                    // Clears the store before saving, so the new model replaces the session rather
                    // than merging into it.
                    accountStore.clearAll();
                    accountStore.save(s);
                }).toCompletable();
    }
}
