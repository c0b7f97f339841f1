/*
 * Obtains the HMS push token and hands it to subscribers as a one-shot PushToken stream. open()
 * stores the emitter in the static tokenEmitter and asks HmsInstanceId for a token on the io
 * scheduler; a non-empty result is emitted and the stream completes at once. An empty result
 * leaves the stream open until triggerTokenEvent$pushlib_release or
 * triggerTokenError$pushlib_release is called from outside. close() only drops the emitter.
 */
package com.youzan.mobile.push.connection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.huawei.hms.aaid.HmsInstanceId;
import com.youzan.mobile.push.PushToken;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.ext.RxjavaExtKt;
import com.youzan.mobile.push.util.ManifestUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton push connection for the "huawei" passway (HMS push). The token is asked for off the
 * main thread; when HMS hands it out later it arrives through HuaweiPushService.
 */
@Keep
public final class HuaweiPushConnection extends PushConnection {
    public static final HuaweiPushConnection INSTANCE = new HuaweiPushConnection();
    private static final String passway = "huawei";
    /**
     * Scope passed to getToken together with the app id.
     */
    private static final String SCOPE = "HCM";
    /**
     * Overwritten by every subscription, so only the newest subscriber gets the token; set to null
     * by close().
     */
    private static ObservableEmitter<PushToken> tokenEmitter;

    private HuaweiPushConnection() {
        super();
    }

    /**
     * HMS Core resolves its own errors; the page is only logged.
     */
    public static void connectResolveActivity(Activity activity) {
        ZanPushLogger.INSTANCE.appendlog(HuaweiPushConnection.class.getSimpleName() + "::connectResolveActivity(" + activity.getClass().getSimpleName() + ")");
    }

    @Override
    public String getPassway() {
        return passway;
    }

    @Override
    public Observable<PushToken> open(Application application, boolean initByNotification) {
        Intrinsics.checkNotNullParameter(application, "application");
        // getToken waits for its answer, so subscribeOn(Schedulers.io()) moves the whole body, the
        // emitter assignment included, off the caller's thread. The explicit type argument keeps
        // the chained call typed as PushToken.
        return Observable.<PushToken>create(emitter -> {
            tokenEmitter = emitter;
            ZanPushLogger.INSTANCE.appendlog(HuaweiPushConnection.class.getSimpleName() + "::open()");
            INSTANCE.setInitByNotification(initByNotification);
            // The app id is read through ManifestUtil anew on each subscription.
            String appId = ManifestUtil.INSTANCE.getHuaweiAppId(application);
            // If getToken throws, Observable.create passes the exception to the subscriber's
            // onError.
            String token = HmsInstanceId.getInstance(application).getToken(appId, SCOPE);
            if (!TextUtils.isEmpty(token)) {
                INSTANCE.triggerTokenEvent$pushlib_release(token);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void close(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // HMS push itself stays registered; only tokens that arrive later stop reaching a
        // subscriber.
        tokenEmitter = null;
        ZanPushLogger.INSTANCE.appendlog(HuaweiPushConnection.class.getSimpleName() + "::close()");
    }

    /**
     * Pause and resume leave HMS push as it is.
     */
    @Override
    public void pausePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void resumePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void triggerTokenEvent$pushlib_release(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        ZanPushLogger.INSTANCE.appendlog("Huawei trigger token: " + token);
        // Tokens that arrive with no open subscription are logged and dropped.
        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnNext(tokenEmitter, new PushToken(token, getPassway(), getInitByNotification()));
            RxjavaExtKt.safelyOnComplete(tokenEmitter);
        }
    }

    public final void triggerTokenError$pushlib_release(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ZanPushLogger.INSTANCE.appendlog(HuaweiPushConnection.class.getSimpleName() + "::triggerTokenError(): " + error.getMessage());
        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnError(tokenEmitter, error);
        }
    }
}
