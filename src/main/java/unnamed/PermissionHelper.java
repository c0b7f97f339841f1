/*
 * Keeps permission state shared by the whole process in static fields and turns Android permission
 * names into display text. addPermission and getPermissions share one static list. getAppName
 * reads the app label once and caches it. getPermissionDesc and getPermissionHint map location,
 * camera, storage, phone-state and audio-recording permissions to string resources and return the
 * empty string for any other permission.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 权限工具类
 */
public final class PermissionHelper {
    /**
     * Shared instance; every field it touches is static, so all instances see the same data.
     */
    public static final PermissionHelper instance = new PermissionHelper();

    /**
     * Grows by one entry per addPermission call, duplicates included.
     */
    public static ArrayList<String> permissions = new ArrayList<>();

    /**
     * Null until getAppName first succeeds.
     */
    public static String appName;

    public final void addPermission(@NonNull String permission) {
        // Rejects a null permission before it reaches the list.
        Intrinsics.checkNotNullParameter(permission, "permission");
        permissions.add(permission);
    }


    /**
     * 检测APP名称
     *
     * @param context - 行环境的上下文
     * @return APP名称 通过 android:label="XXXX" 得到
     */
    public final String getAppName(@NonNull Context context) {
        // Runs the lookup only while the cache is null or empty, so a failed lookup is retried on
        // the next call.
        if (TextUtils.isEmpty(appName)) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = context.getApplicationInfo();
                // Any exception is swallowed, leaving appName as it was, possibly null.
                appName = pm.getApplicationLabel(ai).toString();
            } catch (Exception e) {
            }
        }
        return appName;
    }

    /**
     * Returns the live static list, not a copy, so changes made by the caller are shared.
     */
    public final List<String> getPermissions() {
        return permissions;
    }

    /**
     * The fine, coarse and background location permissions share one text, and so do the two
     * external-storage permissions and media location.
     */
    public final String getPermissionDesc(@NonNull Context context, @NonNull String permission) {
        String desc = "";
        // Intrinsics.areEqual is a null-tolerant equals.
        if (Intrinsics.areEqual(permission, Manifest.permission.ACCESS_FINE_LOCATION) || Intrinsics.areEqual(permission, Manifest.permission.ACCESS_COARSE_LOCATION) || Intrinsics.areEqual(permission, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            desc = context.getString(PermissionStrings.locationDesc);
        } else if (Intrinsics.areEqual(permission, Manifest.permission.CAMERA)) {
            desc = context.getString(PermissionStrings.cameraDesc);
        } else if (Intrinsics.areEqual(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || Intrinsics.areEqual(permission, Manifest.permission.READ_EXTERNAL_STORAGE)
                || Intrinsics.areEqual(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
            desc = context.getString(PermissionStrings.storageDesc);
        } else if (Intrinsics.areEqual(permission, Manifest.permission.READ_PHONE_STATE)) {
            desc = context.getString(PermissionStrings.phoneStateDesc);
        } else if (Intrinsics.areEqual(permission, Manifest.permission.RECORD_AUDIO)) {
            desc = context.getString(PermissionStrings.recordAudioDesc);
        }
        // Stays "" when no branch matched.
        return desc;
    }

    /**
     * Uses the same grouping as getPermissionDesc, picking the hint resources instead.
     */
    public final String getPermissionHint(@NonNull Context context, @NonNull String permission) {
        String hint = "";
        if (Intrinsics.areEqual(permission, Manifest.permission.ACCESS_FINE_LOCATION) || Intrinsics.areEqual(permission, Manifest.permission.ACCESS_COARSE_LOCATION) || Intrinsics.areEqual(permission, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            hint = context.getString(PermissionStrings.locationHint);
        } else if (Intrinsics.areEqual(permission, Manifest.permission.CAMERA)) {
            hint = context.getString(PermissionStrings.cameraHint);
        } else if (Intrinsics.areEqual(permission, Manifest.permission.READ_EXTERNAL_STORAGE)
                || Intrinsics.areEqual(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || Intrinsics.areEqual(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
            hint = context.getString(PermissionStrings.storageHint);
        } else if (Intrinsics.areEqual(permission, Manifest.permission.READ_PHONE_STATE)) {
            hint = context.getString(PermissionStrings.phoneStateHint);
        } else if (Intrinsics.areEqual(permission, Manifest.permission.RECORD_AUDIO)) {
            hint = context.getString(PermissionStrings.recordAudioHint);
        }
        return hint;
    }
}
