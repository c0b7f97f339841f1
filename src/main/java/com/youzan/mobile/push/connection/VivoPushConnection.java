/*
 * Connects the app to the vivo push client and exposes its registration id as a one-shot
 * Observable of PushToken. Subscribing to open stores that subscriber's emitter in a static field,
 * starts the client and attaches a logging state listener. If the client already holds a non-empty
 * id, it is emitted at once; otherwise a later trigger call finishes the stream through the same
 * field. Each subscription overwrites the field, so only the latest subscriber sees later events.
 */
package com.youzan.mobile.push.connection;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.youzan.mobile.push.PushToken;
import com.youzan.mobile.push.ZanPushLogger;
import com.youzan.mobile.push.ext.RxjavaExtKt;

import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import com.vivo.push.PushClient;
import com.vivo.push.IPushActionListener;

@Keep
public final class VivoPushConnection extends PushConnection {
    public static final VivoPushConnection INSTANCE = new VivoPushConnection();
    /**
     * Held in one static field so the listener registered in open is the same object close
     * removes; it only logs each state code with the text from matchState.
     */
    private static final IPushActionListener pushStateListener = state -> ZanPushLogger.INSTANCE.appendlog("Vivo push change to state: " + state + ", message is : " + INSTANCE.matchState(state));

    private static final String passway = "vivo";
    /**
     * Emitter of the most recent open subscription; null until open is first subscribed, and
     * nothing in this class resets it to null.
     */
    private static ObservableEmitter<PushToken> tokenEmitter = null;

    private VivoPushConnection() {
        super();
    }

    @Override
    public String getPassway() {
        return passway;
    }

    @Override
    public void close(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Detaching the state listener is the only work done here; the stored emitter stays in
        // place.
        PushClient.getInstance(context).removeStateListener(pushStateListener);
    }

    @Override
    public void pausePush(Context context) {
        // Pause and resume have no effect for this channel beyond the null check.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void resumePush(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Observable<PushToken> open(Application application, boolean initByNotification) {
        Intrinsics.checkNotNullParameter(application, "application");

        return Observable.create(emitter -> {
            Intrinsics.checkNotNullParameter(application, "$application");
            Intrinsics.checkNotNullParameter(emitter, "emitter");

            // Stored before the client starts, so a token delivered later through
            // triggerTokenEvent$pushlib_release reaches this subscriber.
            tokenEmitter = emitter;
            ZanPushLogger.INSTANCE.appendlog("VivoPushConnection::open()");
            INSTANCE.setInitByNotification(initByNotification);
            PushClient pushClient = PushClient.getInstance(application);
            pushClient.initialize();
            pushClient.start();
            pushClient.setStateListener(pushStateListener);

            String token = pushClient.getRegId();
            ZanPushLogger.INSTANCE.appendlog("Vivo fetch token on open: " + token);
            // With a null or empty id nothing is emitted here, and the stream stays open until a
            // trigger method is called.
            if (!TextUtils.isEmpty(token)) {
                INSTANCE.triggerTokenEvent$pushlib_release(token);
            }
        });
    }

    /**
     * Emits one PushToken built from the token, the "vivo" passway and the stored
     * initByNotification flag, then completes; with no subscription yet both steps are skipped.
     * For example, id "abc" opened with initByNotification false yields PushToken("abc", "vivo",
     * false).
     */
    public final void triggerTokenEvent$pushlib_release(String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        ObservableEmitter<PushToken> disposableEmitter = tokenEmitter;
        if (disposableEmitter != null) {
            RxjavaExtKt.safelyOnNext(disposableEmitter, new PushToken(token, getPassway(), getInitByNotification()));
        }
        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnComplete(tokenEmitter);
        }
    }

    /**
     * Logs the message and terminates the current subscription with the error; a null emitter
     * leaves only the log entry.
     */
    public final void triggerTokenError$pushlib_release(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");

        ZanPushLogger.INSTANCE.appendlog("VivoPushConnection::triggerTokenError(): " + error.getMessage());

        if (tokenEmitter != null) {
            RxjavaExtKt.safelyOnError(tokenEmitter, error);
        }
    }

    /**
     * Turns a state code from the listener into descriptive text for the log; any code not listed
     * gets the default text.
     */
    private String matchState(int state) {
        switch (state) {
            case 0:
                return "操作成功";
            case 1:
                return "操作成功，此动作在未操作前已经设置成功。";
            case 101:
                return "系统不支持";
            case 102:
                return "PUSH 初始化异常，请重新初始化 PUSH。";
            case 1001:
                return "一天内调用次数超标。";
            case 1002:
                return "操作频率过快";
            case 1003:
                return "操作超时。";
            case 1004:
                return "应用处于黑名单。";
            case 1005:
                return "当前 push 服务不可用。";
            case 10000:
                return "未知异常。";
            default:
                return "未知状态";
        }
    }
}
