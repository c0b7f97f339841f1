/*
 * Registers the device with the Getui SDK and turns its client id into a one-shot PushToken
 * stream. open() stores the subscriber's emitter in the static tokenEmitter. The id is emitted at
 * once when the SDK already has one; otherwise it comes later through
 * triggerTokenEvent$pushlib_release, which emits once and completes. close() drops the emitter, so
 * ids that arrive afterwards are only logged. Pause and resume switch Getui push off and on.
 */
package com.youzan.mobile.push.connection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.igexin.sdk.PushManager;
import com.youzan.mobile.push.PushToken;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.ext.RxjavaExtKt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton push connection for the "getui" passway, the fallback of the vendor channels. The
 * client id arrives from GetuiIntentService (or at once, when Getui already has one).
 */
@Keep
public final class GetuiPushConnection extends PushConnection {
    public static final GetuiPushConnection INSTANCE = new GetuiPushConnection();
    private static final String passway = "getui";
    /**
     * Shared by all subscribers: each subscription to open() overwrites it, so only the newest
     * subscriber receives the token or error.
     */
    private static ObservableEmitter<PushToken> tokenEmitter;

    private GetuiPushConnection() {
        super();
    }

    @Override
    public String getPassway() {
        return passway;
    }

    @Override
    public Observable<PushToken> open(Application application, boolean initByNotification) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The body runs once per subscription, on the subscriber's own thread because no scheduler
        // is set; calling open() without subscribing does nothing.
        return Observable.create(emitter -> {
            tokenEmitter = emitter;
            ZanPushLogger.INSTANCE.appendlog(GetuiPushConnection.class.getSimpleName() + "::open()");
            // The flag is stored at subscription time and read again when the token is built. A
            // later open() with another value therefore changes what a still-pending token
            // carries.
            INSTANCE.setInitByNotification(initByNotification);
            PushManager.getInstance().initialize(application.getApplicationContext());
            String clientId = PushManager.getInstance().getClientid(application.getApplicationContext());
            // An empty or null id means Getui has none yet; the stream then stays open until the
            // id is delivered from outside.
            if (!TextUtils.isEmpty(clientId)) {
                INSTANCE.triggerTokenEvent$pushlib_release(clientId);
            }
        });
    }

    @Override
    public void close(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Cleared before push is turned off, so a late client id is logged and dropped instead of
        // reaching a closed subscriber.
        tokenEmitter = null;
        ZanPushLogger.INSTANCE.appendlog(GetuiPushConnection.class.getSimpleName() + "::close()");
        PushManager.getInstance().turnOffPush(context);
    }

    @Override
    public void pausePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PushManager.getInstance().turnOffPush(context);
    }

    @Override
    public void resumePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PushManager.getInstance().turnOnPush(context);
    }

    /**
     * Starts the Getui service again from a foreground page, where the system lets it run.
     */
    public final void resumeConnection(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        PushManager.getInstance().initialize(activity.getApplicationContext());
    }

    public final void triggerTokenEvent$pushlib_release(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        ZanPushLogger.INSTANCE.appendlog("Getui trigger token: " + token);
        // With no open subscription the token is only logged.
        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnNext(tokenEmitter, new PushToken(token, getPassway(), getInitByNotification()));
            // Completing right after the first value makes each subscription yield exactly one
            // token.
            RxjavaExtKt.safelyOnComplete(tokenEmitter);
        }
    }

    public final void triggerTokenError$pushlib_release(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ZanPushLogger.INSTANCE.appendlog(GetuiPushConnection.class.getSimpleName() + "::triggerTokenError(): " + error.getMessage());
        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnError(tokenEmitter, error);
        }
    }
}
