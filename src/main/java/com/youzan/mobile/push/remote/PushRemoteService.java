/*
 * Talks to the gateway push APIs for both logged-in and guest users. service() picks the route
 * when it is called. With a login it returns the OAuth entry proxy; otherwise it fetches a guest
 * access token once, caches it in unLoginToken, and hands out a Retrofit whose interceptor adds
 * that token to oauthentry requests. Every public method builds its request on the proxy that
 * route yields and runs it through RemoteTransformer with the caller's Context. deleteToken and
 * uploadtoken return Observables for the caller to subscribe to, while updateStatus and updatelog
 * subscribe themselves and ignore the outcome.
 */
package com.youzan.mobile.push.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

import com.youzan.mobile.account.ZanAccount;
import com.youzan.mobile.account.api.AccountAPI;
import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.push.ZanPushHooker;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.util.SystemUtil;
import com.youzan.mobile.push.util.VersionUtil;
import com.youzan.mobile.remote.CarmenServiceFactory;
import com.youzan.mobile.remote.RxCompatKt;
import com.youzan.mobile.remote.ServiceFactory;
import com.youzan.mobile.remote.ZanRemote;
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer;
import com.youzan.mobile.security.ZanSecurity;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@SuppressLint("CheckResult")
@Keep
public final class PushRemoteService {
    public static final PushRemoteService INSTANCE = new PushRemoteService();

    private PushRemoteService() {}

    /**
     * This is the proxy for logged-in calls, created on first access and then reused.
     */
    private static final Lazy<ZanPushApi> pushOAuthEntryService$delegate =
            LazyKt.lazy(() -> CarmenServiceFactory.createOauthEntry(ZanPushApi.class));
    private ZanPushApi getPushOAuthEntryService() {
        return pushOAuthEntryService$delegate.getValue();
    }

    private final boolean isLogin() {
        return ZanAccount.services().accountStore().isLogin();
    }

    /**
     * 无登录，返回游客service
     * @return zanPushService
     */
    private final Observable<ZanPushApi> service() {
        // isLogin is checked at call time. An Observable built before login and subscribed after
        // it still takes the guest route.
        Observable<ZanPushApi> apiObservable = isLogin()
                ? Observable.just(getPushOAuthEntryService())
                : unLoginRetrofit().map(it -> it.create(ZanPushApi.class));
        return apiObservable;
    }

    /**
     * Guest access token. It stays null until the first fetch succeeds, then is kept for the life
     * of the process, since only unLoginRetrofit assigns it.
     */
    private static String unLoginToken;

    /**
     * 若未登录给游客添加access_token
     */
    private static final Interceptor interceptor = (Interceptor)(new Interceptor() {
        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            // With no token yet, requests pass through unchanged.
            if (unLoginToken == null) {
                Response response = chain.proceed(chain.request());
                return response;
            } else {
                Request origin = chain.request();
                HttpUrl oldUrl = origin.url();
                // Only URLs with an oauthentry path segment are rewritten. The guest base URL
                // contains that segment, so every ZanPushApi call through this client qualifies.
                if (oldUrl.pathSegments().contains("oauthentry")) {
                    // Existing access_token values are removed before the cached one is added, so
                    // ?access_token=old&a=1 becomes ?a=1&access_token=T, with exactly one token.
                    HttpUrl newUrl = oldUrl.newBuilder().removeAllQueryParameters("access_token").build().newBuilder().addQueryParameter("access_token", unLoginToken).build();
                    return chain.proceed(origin.newBuilder().url(newUrl).build());
                } else {
                    Response response = chain.proceed(origin);
                    return response;
                }
            }
        }
    });

    /**
     * Built once at class load from the shared HTTP client plus the token interceptor, rooted at
     * the oauthentry gateway path that ZanPushApi's relative paths resolve against.
     */
    private static final Retrofit unloginRetrofitInstance = ServiceFactory.createRetrofit(
            "https://gateway.shop.example/gw/oauthentry/")
            .newBuilder()
            .client(ZanRemote.getHttpClient()
                    .newBuilder()
                    .addInterceptor(interceptor)
                    .build()
            )
            .build();
    /**
     * 无登录时先获取游客access_token，再返回加了拦截器的Retrofit
     */
    private final Observable<Retrofit> unLoginRetrofit() {
        // When no token is cached, the guest token is fetched. If concurrent fetches race, the
        // first result to arrive is kept and later ones are ignored. Either branch then emits the
        // same unloginRetrofitInstance, discarding the token value itself.
        Observable<Retrofit> retrofitObservable = (unLoginToken == null ? RxCompatKt.toRx2(ZanAccount.services().getService(AccountAPI.class).fetchAccessTokenWhenUnLogin())
                .map(it -> {
                    if (unLoginToken == null) {
                        unLoginToken = it.accessToken;
                    }
                    return it;
                }) : Observable.just(unLoginToken))
                .flatMap(it -> Observable.just(unloginRetrofitInstance));
        return retrofitObservable;
    }

    /**
     * 删除用户推送token
     */
    public Observable<SuccessOrNotResponse> deleteToken(Context context) {
        // The request has no parameters of its own. On the guest route the interceptor still adds
        // access_token.
        return service().flatMap(it -> it.delete().compose(new RemoteTransformer<>(context)));
    }

    /**
     * 更新push消息的状态
     */
    public void updateStatus(Context context, String uid, MessageStatus status) {
        // Errors here are dropped without printing or logging, because the empty handler in
        // subscribe is the only one.
        service().flatMap(it -> it.updateStatus(uid, status.getValue()).compose(new RemoteTransformer<>(context)))
                //只触发请求，结果忽略
                .subscribe(response -> {
                }, e -> {
                });
    }

    /**
     * 上传设备日志信息到服务端
     */
    public void updatelog(Context context, String deviceToken) {
        // The log text is read from ZanPushLogger when flatMap runs, after any guest token fetch
        // has finished.
        service().flatMap(it -> it.uploadlog(deviceToken, ZanPushLogger.INSTANCE.getlog())
                        .compose(new RemoteTransformer<>(context)))
                //只触发请求，结果忽略
                .subscribe(response -> {
                }, e -> {
                });
    }

    /**
     * 上传device token
     */
    public Observable<Boolean> uploadtoken(Context context,String deviceToken) {
        // Values set on ZanPushHooker take precedence. When either is null, the app version name
        // or the CLIENT_ID secret string is used instead.
        String appVersion = ZanPushHooker.INSTANCE.getAppVersion();
        String clientId = ZanPushHooker.INSTANCE.getClientId();
        final Map<String, String> params = MapsKt.mapOf(
                TuplesKt.to("type", "gpns"),
                TuplesKt.to("device_token", deviceToken),
                TuplesKt.to("version", appVersion != null ? appVersion : VersionUtil.INSTANCE.getVersionName(context)),
                TuplesKt.to("model", SystemUtil.INSTANCE.getSystemModel() + "_" + SystemUtil.INSTANCE.getSystemVersion() + "_" + SystemUtil.INSTANCE.getDeviceBrand()),
                TuplesKt.to("client_id", clientId != null ? clientId : ZanSecurity.getSecString("CLIENT_ID")),
                TuplesKt.to("push_version", VersionUtil.INSTANCE.getZAN_PUSH_VERSION()));
        // Success is logged before map reduces the item to isSuccessful. Errors are logged and
        // still passed on to the subscriber.
        return service().flatMap(it -> it.set(params).compose(new RemoteTransformer<>(context)))
                .doOnNext(response -> ZanPushLogger.INSTANCE.appendlog("upload token successful: " + deviceToken))
                .doOnError(e -> {
                    e.printStackTrace();
                    ZanPushLogger.INSTANCE.appendlog("upload token error: " + e.getMessage());
                })
                .map(it -> it.isSuccessful());
    }
}
