/*
 * Connects the app to the Xiaomi push client and exposes its registration id as a one-shot
 * Observable of PushToken. Subscribing to open stores the emitter in a static field, registers
 * with the app id and key read from the manifest, and routes the SDK's log output into
 * ZanPushLogger. An id the client already holds is emitted and the stream completes at once;
 * otherwise the trigger methods finish it later through the stored emitter. close clears that
 * field, so later triggers are ignored.
 */
package com.youzan.mobile.push.connection;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.youzan.mobile.push.PushToken;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.ext.RxjavaExtKt;
import com.youzan.mobile.push.util.ManifestUtil;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

@Keep
public final class XiaomiPushConnection extends PushConnection {
    public static final XiaomiPushConnection INSTANCE = new XiaomiPushConnection();
    private static final String passway = "xiaomi";
    /**
     * Emitter of the latest open subscription; each new subscription overwrites it and close sets
     * it back to null.
     */
    private static ObservableEmitter<PushToken> tokenEmitter;

    private XiaomiPushConnection() {
        super();
    }

    @Override
    public String getPassway() {
        return passway;
    }

    @Override
    public void close(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Cleared first so trigger calls arriving after close no longer reach the old subscriber.
        tokenEmitter = null;
        ZanPushLogger.INSTANCE.appendlog(XiaomiPushConnection.class.getSimpleName() + "::close()");
        MiPushClient.unregisterPush(context);
    }

    @Override
    public void pausePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Pausing unregisters from the client; resumePush registers again with the manifest
        // credentials.
        MiPushClient.unregisterPush(context);
    }

    @Override
    public void resumePush(Context context) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");

        String appId = ManifestUtil.INSTANCE.getXiaomiClientAppId(context);
        // A missing app id or app key makes resume return silently without registering.
        if (appId == null) {
            return;
        }

        String appKey = ManifestUtil.INSTANCE.getXiaomiClientAppKey(context);
        if (appKey == null) {
            return;
        }

        MiPushClient.registerPush(context, appId, appKey);
    }

    @Override
    public Observable<PushToken> open(Application application, boolean initByNotification) {
        Intrinsics.checkNotNullParameter(application, "application");

        return Observable.create(emitter -> {

            Intrinsics.checkNotNullParameter(application, "$application");
            Intrinsics.checkNotNullParameter(emitter, "emitter");

            // Stored before registering so a token that arrives later through
            // triggerTokenEvent$pushlib_release reaches this subscriber.
            tokenEmitter = emitter;
            ZanPushLogger.INSTANCE.appendlog(XiaomiPushConnection.class.getSimpleName() + "::open()");
            INSTANCE.setInitByNotification(initByNotification);

            // Registers before reading the id; a NameNotFoundException from the manifest lookup
            // escapes the lambda and reaches the subscriber.
            INSTANCE.registerMipush(application.getApplicationContext());
            String token = MiPushClient.getRegId(application.getApplicationContext());
            // A null or empty id emits nothing here and leaves the stream open for a trigger call.
            if (!TextUtils.isEmpty(token)) {
                INSTANCE.triggerTokenEvent$pushlib_release(token);
            }
        });
    }

    /**
     * Needs both manifest values; if either is null it returns before registering, so the SDK
     * logger is installed only after a registration call.
     */
    private void registerMipush(Context context) throws PackageManager.NameNotFoundException {
        String appId = ManifestUtil.INSTANCE.getXiaomiClientAppId(context);
        if (appId == null) {
            return;
        }

        String appKey = ManifestUtil.INSTANCE.getXiaomiClientAppKey(context);
        if (appKey == null) {
            return;
        }
        MiPushClient.registerPush(context, appId, appKey);

        // Routes SDK log lines into ZanPushLogger, marking lines that carry a Throwable as error
        // logs; the Throwable itself is not logged.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                ZanPushLogger.INSTANCE.appendlog("XiaomiErrorLog: " + content);
            }

            @Override
            public void log(String content) {
                ZanPushLogger.INSTANCE.appendlog("XiaomiLog: " + content);
            }
        });
        ZanPushLogger.INSTANCE.appendlog("mipush start register");
    }

    /**
     * Logs the message and terminates the current subscription with the error; after close or
     * before open only the log entry remains.
     */
    public final void triggerTokenError$pushlib_release(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        ZanPushLogger.INSTANCE.appendlog(XiaomiPushConnection.class.getSimpleName() + "::triggerTokenError(): " + error.getMessage());
        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnError(tokenEmitter, error);
        }
    }

    /**
     * Emits one PushToken made of the token, the "xiaomi" passway and the stored
     * initByNotification flag, then completes; for example, "abc" opened with true gives
     * PushToken("abc", "xiaomi", true).
     */
    public final void triggerTokenEvent$pushlib_release(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        ZanPushLogger.INSTANCE.appendlog("Xiaomi trigger token: " + token);
        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnNext(tokenEmitter, new PushToken(token, getPassway(), getInitByNotification()));
        }
        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnComplete(tokenEmitter);
        }
    }
}
