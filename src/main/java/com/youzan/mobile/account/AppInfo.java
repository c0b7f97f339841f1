/*
 * Immutable pair of the device type and a device-id callback; callers call deviceIdCallback.call()
 * each time instead of keeping a copied string.
 */
package com.youzan.mobile.account;

import rx.functions.Func0;

/**
 * What the account APIs send about the app: the device type, and the device id, asked for each
 * time it is needed.
 */
public final class AppInfo {
    public final String deviceType;
    public final Func0<String> deviceIdCallback;

    public AppInfo(String deviceType, Func0<String> deviceIdCallback) {
        this.deviceType = deviceType;
        this.deviceIdCallback = deviceIdCallback;
    }
}
