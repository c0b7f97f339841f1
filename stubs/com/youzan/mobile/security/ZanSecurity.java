package com.youzan.mobile.security;

import android.content.Context;

/**
 * Stand-in for the security SDK's ZanSecurity (com.youzan.mobile.security), which no registry
 * serves. It holds no secrets: installApp only hands back an installer, and every lookup returns
 * an empty string.
 */
public final class ZanSecurity {

    private ZanSecurity() {
    }

    public static final class ComponentInstaller {
    }

    public static ComponentInstaller installApp(Context context, int imageResId) {
        return new ComponentInstaller();
    }

    public static String getSecString(String key) {
        return "";
    }

    public static String getSecString(String group, String key) {
        return "";
    }
}
