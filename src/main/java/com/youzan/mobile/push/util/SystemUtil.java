/*
 * Exposes the device brand, model and Android release string straight from the Build constants,
 * through a single shared instance.
 */
package com.youzan.mobile.push.util;

import android.os.Build;

public final class SystemUtil {

    public static final SystemUtil INSTANCE = new SystemUtil();

    private SystemUtil() {
    }

    public final String getDeviceBrand() {
        return Build.BRAND;
    }

    public final String getSystemModel() {
        return Build.MODEL;
    }

    public final String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
