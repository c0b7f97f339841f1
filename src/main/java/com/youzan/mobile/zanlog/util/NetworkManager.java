/*
 * Holds one connectivity flag for the process. Registering installs, once, a receiver for
 * connectivity broadcasts on the application context and reads the current state. Each broadcast
 * then recomputes the flag from the active network, and isConnected only reads it.
 */
package com.youzan.mobile.zanlog.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Keeps track of whether the device is online.
 */
public final class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * Starts true, so isConnected reports online before any registration; a failure while reading
     * the state also sets it back to true.
     */
    private volatile boolean connected = true;
    private boolean registered;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * The registered flag and the lock make repeated calls do nothing; the receiver is never
     * unregistered.
     */
    public synchronized void registerNetworChangeListener(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                update(c);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update(context);
    }

    public boolean isConnected() {
        return connected;
    }

    private void update(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            connected = info != null && info.isConnected();
        } catch (Exception e) {
            connected = true;
        }
    }
}
