/*
 * Subscriber that writes each completion, error and item to the log, so callers can subclass it
 * and override only what they need.
 */
package com.youzan.mobile.zanlog.upload.response;

import androidx.annotation.CallSuper;

import com.youzan.mobile.zanlog.Log;

import rx.Subscriber;

public class LoggerDefaultSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "LoggerDefaultSubscriber";
    @Override
    public void onCompleted() {
        Log.net(TAG, "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError", e);
    }

    @Override
    public @CallSuper void onNext(T o) {
        Log.net(TAG, "onNext :" + o);
    }
}
