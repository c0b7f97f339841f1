/*
 * Reports the host app's version name from the package manager, along with a fixed push SDK
 * version string, through a singleton set up in a static initializer.
 */
package com.youzan.mobile.push.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

public final class VersionUtil {

    public static final VersionUtil INSTANCE;
    /**
     * The push library's own version, unrelated to the host app's versionName.
     */
    private static final String ZAN_PUSH_VERSION = "3.0";

    private VersionUtil() {
    }

    public final String getVersionName(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // sneakyThrow throws by itself, so this throw never completes; it only satisfies the
            // compiler, and NameNotFoundException reaches callers undeclared.
            throw sneakyThrow(e);
        }
    }

    public final String getZAN_PUSH_VERSION() {
        return ZAN_PUSH_VERSION;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original exception
        // object is thrown as is.
        throw (T) thrown;
    }

    static {
        VersionUtil versionUtil = new VersionUtil();
        INSTANCE = versionUtil;
    }
}
