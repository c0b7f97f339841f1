/*
 * Process-wide holder of the app version and client id, kept in static fields so every caller sees
 * the last value set; both read null until set.
 */
package com.youzan.mobile.push;

public final class ZanPushHooker {
    public static final ZanPushHooker INSTANCE = new ZanPushHooker();

    private static String clientId;

    private static String version;

    private ZanPushHooker() {
    }

    public final void setAppVersion(String version) {
        ZanPushHooker.version = version;
    }

    public final String getAppVersion() {
        return version;
    }

    public final void setClientId(String clientId) {
        ZanPushHooker.clientId = clientId;
    }

    public final String getClientId() {
        return clientId;
    }
}
