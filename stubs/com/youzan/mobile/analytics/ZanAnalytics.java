package com.youzan.mobile.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the analytics SDK's ZanAnalytics (not served by any registry): only the device id
 * the account and device-info callers ask for. The id is made once per install and kept in the
 * app's preferences, so every caller sees the same value.
 */
public final class ZanAnalytics {
    private static final String PREFS = "zan_analytics";
    private static final String KEY_DEVICE_ID = "device_id";

    private ZanAnalytics() {
    }

    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
