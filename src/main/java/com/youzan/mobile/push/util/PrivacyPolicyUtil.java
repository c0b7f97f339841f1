/*
 * Caches the list of installed packages in a static field, so later calls reuse the first query's
 * result; the list is reached through a Kotlin-style companion object.
 */
package com.youzan.mobile.push.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyUtil {


    private static final String TAG = "PrivacyPolicyUtil";

    /**
     * Shared by every caller; once it is set, the flags given on later calls have no effect, since
     * the list from the first call is returned.
     */
    private static List<PackageInfo> packageInfoList;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        // Queries the package manager once and returns the cached list afterwards.
        public final List<PackageInfo> getInstalledPackages(Context context, int flags) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (packageInfoList == null) {
                packageInfoList = context.getPackageManager().getInstalledPackages(flags);
            }
            return packageInfoList;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
