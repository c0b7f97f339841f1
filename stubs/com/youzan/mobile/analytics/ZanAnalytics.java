package com.youzan.mobile.analytics;

import android.content.Context;

import com.youzan.mobile.growinganalytics.AnalyticsAPI;

/**
 * Stand-in for the analytics SDK's ZanAnalytics (not served by any registry): only the device id
 * the account and device-info callers ask for, handed on to the app's own analytics
 * (AnalyticsAPI), so every caller sees the same value.
 */
public final class ZanAnalytics {
    private ZanAnalytics() {
    }

    public static String getDeviceId(Context context) {
        return AnalyticsAPI.get(context).getDeviceId();
    }
}
