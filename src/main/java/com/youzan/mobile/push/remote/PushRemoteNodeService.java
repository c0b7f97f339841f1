/*
 * Implements the push remote interface against the node endpoints, taking the user id from the
 * caller rather than from login state. Each call wraps the single lazily created node API proxy in
 * an Observable, flat-maps into the matching request and passes it through RemoteNodeTransformer.
 * Failures print a stack trace and are appended to ZanPushLogger. deleteToken and uploadtoken
 * return Observables the caller must subscribe to, while updateStatus and updatelog subscribe
 * themselves and discard both result and error.
 */
package com.youzan.mobile.push.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

import com.youzan.mobile.account.remote.response.SuccessOrNotResponse;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.remote.dto.NodeRsp;
import com.youzan.mobile.push.util.RemoteNodeTransformer;
import com.youzan.mobile.push.util.SystemUtil;
import com.youzan.mobile.push.util.VersionUtil;
import com.youzan.mobile.security.ZanSecurity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@SuppressLint("CheckResult")
@Keep
public final class PushRemoteNodeService implements PushRemoteServiceInterface {
    public static final PushRemoteNodeService INSTANCE = new PushRemoteNodeService();

    private PushRemoteNodeService() {}

    /**
     * Kotlin's lazy defaults to synchronized initialization, so the factory is asked for the proxy
     * only once even under concurrent first use.
     */
    private static final Lazy<ZanPushNodeApi> pushNodeService$delegate =
            LazyKt.lazy(() -> NodeServiceFactory.Companion.createPushService(ZanPushNodeApi.class));
    private ZanPushNodeApi getPushNodeService() {
        return pushNodeService$delegate.getValue();
    }

    /**
     * getPushNodeService runs when service() is called, not when subscribed. The first call of any
     * method therefore builds Retrofit on the calling thread.
     */
    private final Observable<ZanPushNodeApi> service() {
        return Observable.just(getPushNodeService());
    }

    /**
     * 删除用户push token
     */
    @Override
    public Observable<Response<NodeRsp<SuccessOrNotResponse>>> deleteToken(Context context, long userId) {
        // The Context argument is unused here. The CLIENT_ID secret string is sent alongside the
        // user id.
        return service().flatMap(it -> it.deleteDeviceTokenByAdminId(userId, ZanSecurity.getSecString("CLIENT_ID"))
                .compose(new RemoteNodeTransformer<>())
                .doOnError(e -> {
                    e.printStackTrace();
                    ZanPushLogger.INSTANCE.appendlog("delete token error: " + e.getMessage());
                }));
    }

    @Override
    public void updateStatus(Context context, String uid, MessageStatus status) {
        // Sends the enum's integer value, so CLICKED goes out as 5. The error handler given to
        // subscribe swallows the error after doOnError has logged it, so a failure never reaches
        // the caller.
        service().flatMap(it -> it.updateRecordStatus(uid, status.getValue()).compose(new RemoteNodeTransformer<>()))
                .doOnError(e -> {
                    e.printStackTrace();
                    ZanPushLogger.INSTANCE.appendlog("updateStatus error: " + e.getMessage());
                })
                //只触发请求，结果忽略
                .subscribe(response -> {
                }, e -> {
                });
    }

    @Override
    public void updatelog(Context context, String deviceToken, long kdtId, long userId) {
        // The log snapshot from getlog is taken inside flatMap, that is at subscription, which
        // happens immediately within this call.
        service().flatMap(it -> it.updateDeviceTokenInfo(userId, deviceToken, ZanPushLogger.INSTANCE.getlog(), kdtId)
                        .compose(new RemoteNodeTransformer<>()))
                .doOnError(e -> {
                    e.printStackTrace();
                    ZanPushLogger.INSTANCE.appendlog("dupdatelog error: " + e.getMessage());
                })
                //只触发请求，结果忽略
                .subscribe(response -> {
                }, e -> {
                });
    }

    /**
     * 上传token
     */
    @Override
    public Observable<Boolean> uploadtoken(Context context, String deviceToken, long userId) {
        // The key "version" appears twice, app version name then push SDK version; mapOf keeps the
        // last, the push SDK version.
        final Map<String, String> params = MapsKt.mapOf(
                TuplesKt.to("userId", String.valueOf(userId)),
                TuplesKt.to("tokenType", "gpns"),
                TuplesKt.to("deviceToken", deviceToken),
                TuplesKt.to("version", VersionUtil.INSTANCE.getVersionName(context)),
                TuplesKt.to("model", SystemUtil.INSTANCE.getSystemModel() + "_" + SystemUtil.INSTANCE.getSystemVersion() + "_" + SystemUtil.INSTANCE.getDeviceBrand()),
                TuplesKt.to("clientId", ZanSecurity.getSecString("CLIENT_ID")),
                TuplesKt.to("version", VersionUtil.INSTANCE.getZAN_PUSH_VERSION()));

        // map turns each transformed item into its isSuccessful value. Request errors still reach
        // the subscriber as onError after being logged.
        return service().flatMap(it -> it.setDeviceTokenByDeviceToken(params).compose(new RemoteNodeTransformer<>()))
                .doOnNext(response -> ZanPushLogger.INSTANCE.appendlog("upload token successfull: " + deviceToken))
                .doOnError(e -> {
                    e.printStackTrace();
                    ZanPushLogger.INSTANCE.appendlog("upload token error: " + e.getMessage());
                })
                .map(it -> it.isSuccessful());
    }
}
