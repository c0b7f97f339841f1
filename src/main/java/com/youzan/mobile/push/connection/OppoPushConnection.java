/*
 * Placeholder channel whose open() always fails with PushVersionUnSupportException through
 * Observable.error, delivered to each subscriber when it subscribes; close, pause and resume do
 * nothing.
 */
package com.youzan.mobile.push.connection;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.youzan.mobile.push.PushToken;
import com.youzan.mobile.push.exception.PushVersionUnSupportException;

import io.reactivex.Observable;

/**
 * The "oppo" passway. The app carries no OPPO push SDK, so opening it fails at once and the
 * backup channel takes over.
 */
@Keep
public final class OppoPushConnection extends PushConnection {
    public static final OppoPushConnection INSTANCE = new OppoPushConnection();

    private OppoPushConnection() {
        super();
    }

    @Override
    public String getPassway() {
        return "oppo";
    }

    @Override
    public Observable<PushToken> open(Application application, boolean initByNotification) {
        // The flag is still stored, so getInitByNotification reflects this request even though no
        // token follows.
        setInitByNotification(initByNotification);
        return Observable.error(new PushVersionUnSupportException());
    }

    /**
     * Nothing was registered, so there is nothing to release.
     */
    @Override
    public void close(Context context) {
    }

    @Override
    public void pausePush(Context context) {
    }

    @Override
    public void resumePush(Context context) {
    }
}
