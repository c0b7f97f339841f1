/*
 * Process-wide holder of the Application, Gson and ZanIM client used by Factory implementations.
 * register builds the one instance; later calls return it unchanged and ignore their arguments.
 */
package com.youzan.mobile.zanim;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;

public class IMFactory {
    @VisibleForTesting
    public static boolean sRegistered = false;

    private static volatile IMFactory sInstance;

    private Gson gson;

    private Application context;

    private ZanIM api;

    private IMFactory() {
    }

    private static void assertTrue(Boolean condition, String msg) {
        if (!condition) {
            throw new IllegalStateException(msg);
        }
    }

    public static IMFactory get() {
        return sInstance;
    }

    public static IMFactory register(@NonNull Application context, @NonNull Gson gson) {

        return register(context, gson, null, 0);
    }

    /**
     * Throws IllegalStateException once sRegistered is true; it stores the instance but never sets
     * the flag.
     */
    public static void setInstance(IMFactory IMFactory) {
        assertTrue(!sRegistered, "can not create IM Factory objects repeatedly");
        sInstance = IMFactory;
    }

    public ZanIM getApi() {
        return this.api;
    }

    public Context getApplicationContext() {
        return this.context;
    }

    public Gson getGson() {
        return this.gson;
    }

    public static IMFactory register(@NonNull Application context, @NonNull Gson gson,
                                     String host, int port) {
        if (sRegistered) {
            return get();
        }

        // Guards against an instance installed through setInstance without register.
        assertTrue(get() == null, "IM Factory Expected: <null> but notNull");

        IMFactory IMFactory = new IMFactory();

        // Stored before sRegistered is set, since setInstance rejects calls once the flag is true.
        setInstance(IMFactory);

        sRegistered = true;

        IMFactory.context = context;
        IMFactory.gson = gson;

        // A custom endpoint needs both a non-empty host and a positive port; a host given with
        // port 0 still gets the built-in one.
        if (TextUtils.isEmpty(host) || port <= 0) {
            IMFactory.api = new ZanIM(IMFactory.context,
                    "im-app.example", 7079, IMFactory.gson);
        } else {
            IMFactory.api = new ZanIM(IMFactory.context, host, port, IMFactory.gson);
        }

        return IMFactory;
    }
}
