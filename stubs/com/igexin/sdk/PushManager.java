package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for Getui's push SDK (GTSDK), which no registry serves. There is no Getui service here: initializing never yields a client id, so the push library's Getui connection times out.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    /**
     * Always null here; Getui returns the id once registered.
     */
    public String getClientid(Context context) {
        return null;
    }

    public void turnOnPush(Context context) {
    }

    public void turnOffPush(Context context) {
    }

    public void stopService(Context context) {
    }
}
