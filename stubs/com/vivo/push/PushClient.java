package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for vivo's push SDK, which no registry serves. There is no vivo push service here: the client never gets a regId, so the push library's vivo connection times out and falls back.
 */
public class PushClient {
    private static PushClient instance;

    private IPushActionListener stateListener;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() {
    }

    public void start() {
    }

    public void setStateListener(IPushActionListener listener) {
        this.stateListener = listener;
    }

    public void removeStateListener(IPushActionListener listener) {
        if (stateListener == listener) {
            stateListener = null;
        }
    }

    public String getRegId() {
        return null;
    }
}
