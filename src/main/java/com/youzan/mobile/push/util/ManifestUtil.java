/*
 * Looks up push-vendor credentials in the host app's manifest meta-data through the package
 * manager, and strips a fixed marker prefix before returning them. Each getter repeats the same
 * steps on its own: fetch ApplicationInfo with GET_META_DATA, read one string key, and return null
 * when the key is absent. The Huawei app id drops a leading "0"; every other value drops
 * "zanpush_". No state is shared between calls, so each call queries the package manager again.
 */
package com.youzan.mobile.push.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Reads push channel credentials from the application's manifest meta-data.
 * Values are returned with their marker prefix removed, or null when the key is absent.
 */
public final class ManifestUtil {

    /**
     * Single shared instance; the constructor is private, so callers go through INSTANCE.
     */
    public static final ManifestUtil INSTANCE = new ManifestUtil();

    private ManifestUtil() {
    }

    /**
     * Returns the Huawei app id with one leading "0" removed: "0123" becomes "123", "00123"
     * becomes "0123", and "123" is returned unchanged. NameNotFoundException from
     * getApplicationInfo propagates to the caller.
     */
    public final String getHuaweiAppId(Context context) throws PackageManager.NameNotFoundException {
        String value;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        Bundle b = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String metaValue = b.getString("com.huawei.hms.client.appid");
        // Bundle.getString returns null both for a missing key and for a key holding a non-string
        // value, and either case yields null here.
        if (metaValue == null) {
            value = null;
        } else {
            value = StringsKt.removePrefix(metaValue, "0");
        }
        return value;
    }

    /**
     * Returns the Flyme app id with the "zanpush_" marker removed once: "zanpush_123" becomes
     * "123", while a value without the marker is returned as written.
     */
    public final String getMeizuAppId(Context context) throws PackageManager.NameNotFoundException {
        String value;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        Bundle b = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String metaValue = b.getString("com.flyme.push.appid");
        if (metaValue == null) {
            value = null;
        } else {
            value = StringsKt.removePrefix(metaValue, "zanpush_");
        }
        return value;
    }

    /**
     * Same lookup as getMeizuAppId, but for the Flyme app key.
     */
    public final String getMeizuAppKey(Context context) throws PackageManager.NameNotFoundException {
        String value;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        Bundle b = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String metaValue = b.getString("com.flyme.push.appkey");
        if (metaValue == null) {
            value = null;
        } else {
            value = StringsKt.removePrefix(metaValue, "zanpush_");
        }
        return value;
    }

    /**
     * Reads the OPPO app key; the key name uses a capital K, and Bundle keys are case-sensitive,
     * so the manifest entry must match exactly.
     */
    public final String getOppoAppKey(Context context) throws PackageManager.NameNotFoundException {
        String value;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        Bundle b = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String metaValue = b.getString("com.oppo.push.appKey");
        if (metaValue == null) {
            value = null;
        } else {
            value = StringsKt.removePrefix(metaValue, "zanpush_");
        }
        return value;
    }

    /**
     * Reads the OPPO app secret; the "zanpush_" marker is stripped as in the other getters.
     */
    public final String getOppoAppSecret(Context context) throws PackageManager.NameNotFoundException {
        String value;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        Bundle b = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String metaValue = b.getString("com.oppo.push.appSecret");
        if (metaValue == null) {
            value = null;
        } else {
            value = StringsKt.removePrefix(metaValue, "zanpush_");
        }
        return value;
    }

    /**
     * Reads the Xiaomi client app id, stripping "zanpush_" only when the value starts with it.
     */
    public final String getXiaomiClientAppId(Context context) throws PackageManager.NameNotFoundException {
        String value;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        Bundle b = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String metaValue = b.getString("com.xiaomi.mipush.client.appid");
        if (metaValue == null) {
            value = null;
        } else {
            value = StringsKt.removePrefix(metaValue, "zanpush_");
        }
        return value;
    }

    /**
     * Reads the Xiaomi client app key from its own meta-data key, separately from the app id
     * lookup.
     */
    public final String getXiaomiClientAppKey(Context context) throws PackageManager.NameNotFoundException {
        String value;
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        Bundle b = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String metaValue = b.getString("com.xiaomi.mipush.client.appkey");
        if (metaValue == null) {
            value = null;
        } else {
            value = StringsKt.removePrefix(metaValue, "zanpush_");
        }
        return value;
    }
}
