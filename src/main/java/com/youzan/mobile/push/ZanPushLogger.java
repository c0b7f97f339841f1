/*
 * Keeps a process-wide, timestamped text log in memory and streams it to a subscriber. appendlog
 * adds a line and emits the whole accumulated log, clearlog empties it, and logI and logE do
 * nothing.
 */
package com.youzan.mobile.push;

import com.youzan.mobile.push.ext.RxjavaExtKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

public final class ZanPushLogger {
    private static final String TAG = "ZanPush";

    public static final ZanPushLogger INSTANCE = new ZanPushLogger();

    private static final StringBuffer sb = new StringBuffer();

    private static final SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Each subscription replaces the stored emitter, so only the latest subscriber gets later
     * emissions, and none are sent before the first subscription.
     */
    private static final Observable<String> logObservable = Observable.create((ObservableEmitter<String> emitter) -> logEmitter = emitter);

    private static ObservableEmitter<String> logEmitter;

    private ZanPushLogger() {
    }

    public final void logI(String log) {
    }

    public final void logE(String log, Throwable e) {
    }

    public final String getTAG$pushlib_release() {
        return TAG;
    }

    public final void appendlog(String log) {
        if (log == null) {
            return;
        }
        String message = sdf.format(new Date()) + ": " + log;
        sb.append(message + "\n");
        if (logEmitter != null) {
            // Emits the full buffer, not just the new line, so a subscriber can show the log as
            // one text.
            RxjavaExtKt.safelyOnNext(logEmitter, sb.toString());
        }
    }

    public final void clearlog() {
        sb.delete(0, sb.length());
    }

    public final String getlog() {
        return sb.toString();
    }

    public final Observable<String> toObservale() {
        return logObservable;
    }
}
