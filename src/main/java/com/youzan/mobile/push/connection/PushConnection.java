/*
 * Base for the push channels. Each subclass names its passway, opens the vendor service as an
 * Observable of PushToken and controls it afterwards. The initByNotification flag is set by open()
 * and copied into every token.
 */
package com.youzan.mobile.push.connection;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.youzan.mobile.push.PushToken;

import io.reactivex.Observable;

/**
 * One push channel (passway): open() registers with the vendor's push service and emits the
 * device token once it is known; close, pause and resume act on that service.
 */
public abstract class PushConnection {
    /**
     * One value per instance; the shown subclasses are singletons, so each open() overwrites the
     * channel's flag.
     */
    private boolean initByNotification;

    public abstract String getPassway();

    public abstract Observable<PushToken> open(Application application, boolean initByNotification);

    public abstract void close(Context context);

    public abstract void pausePush(Context context);

    /**
     * Declared to throw NameNotFoundException, so Java callers must catch or declare it.
     */
    public abstract void resumePush(Context context) throws PackageManager.NameNotFoundException;

    /**
     * Whether the messages of this channel arrive as notifications (shown by the system) rather
     * than as pass-through data.
     */
    public final boolean getInitByNotification() {
        return initByNotification;
    }

    public final void setInitByNotification(boolean initByNotification) {
        this.initByNotification = initByNotification;
    }

    @Override
    public String toString() {
        // Logs and string concatenation print the passway name.
        return getPassway();
    }
}
