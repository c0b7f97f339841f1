/*
 * Builds and runs an Android runtime permission request: callers add permissions, set the callback
 * and flags, then call request(). On devices before Android 6.0, or when nothing is missing,
 * request() reports the whole list as granted at once. Otherwise it registers its result listener
 * with the shared PermissionManager2 and starts BridgeActivity, passing the list and flags as
 * extras. The listener splits the results into granted and denied names, calls at most one
 * callback method and clears the manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zendador.max.permission.BridgeActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequest2 {
    /**
     * Stays null until setCallback; while it is null, every outcome is dropped without notice.
     */
    public PermissionCallback callback;
    public Context context;
    /**
     * Keeps insertion order and duplicates; the whole list, not just the missing entries, is sent
     * to the bridge.
     */
    public final ArrayList<String> permissions;
    /**
     * Defaults to true and goes to the bridge as the "rational" extra; settingEnabled defaults to
     * false and goes as "setting".
     */
    public boolean rationale;
    public final PermissionResultListener resultListener;
    public boolean settingEnabled;

    public PermissionRequest2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.permissions = new ArrayList<>();
        this.rationale = true;
        this.resultListener = new PermissionResultListener() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                Intrinsics.checkNotNullParameter(grantResults, "grantResults");
                // Grant results are matched to permissions by index; 0 (granted) or above counts
                // as granted, negative values as denied.
                if (!(grantResults.length == 0)) {
                    ArrayList<String> grantedList = new ArrayList<>();
                    ArrayList<String> deniedList = new ArrayList<>();
                    int length = permissions.length;
                    int i = 0;
                    while (i < length) {
                        int result = grantResults[i];
                        if (result >= 0) {
                            grantedList.add(permissions[i]);
                        } else {
                            deniedList.add(permissions[i]);
                        }
                        i++;
                    }
                    // A single denial means only the denied names are reported: with CAMERA
                    // granted and RECORD_AUDIO denied, onDenied([RECORD_AUDIO]) is called and
                    // onGranted never is.
                    if (deniedList.isEmpty()) {
                        PermissionCallback callback = PermissionRequest2.access$getCallback$p(PermissionRequest2.this);
                        if (callback != null) {
                            callback.onGranted(grantedList);
                        }
                    } else {
                        PermissionCallback callback = PermissionRequest2.access$getCallback$p(PermissionRequest2.this);
                        if (callback != null) {
                            callback.onDenied(deniedList);
                        }
                    }
                } else {
                    // An empty result means the request was interrupted; report all as denied
                    PermissionCallback callback = PermissionRequest2.access$getCallback$p(PermissionRequest2.this);
                    if (callback != null) {
                        callback.onDenied(PermissionRequest2.access$getPermissions$p(PermissionRequest2.this));
                    }
                }
                // Runs after every outcome, including the empty-result path.
                PermissionManager2.INSTANCE.clear();
            }
        };
    }

    public static final PermissionCallback access$getCallback$p(PermissionRequest2 permissionRequest) {
        return permissionRequest.callback;
    }

    public static final ArrayList access$getPermissions$p(PermissionRequest2 permissionRequest) {
        return permissionRequest.permissions;
    }

    /**
     * Validates the whole batch before adding, so one rejected name throws and none of this call's
     * names are added.
     */
    public final PermissionRequest2 addPermissions(String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        List<String> permission = kotlin.collections.ArraysKt.toList(permissions);
        checkWhitelist(permission);
        this.permissions.addAll(kotlin.collections.ArraysKt.toList(permissions));
        return this;
    }

    public final PermissionRequest2 addPermissionList(List<String> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        checkWhitelist(permissions);
        this.permissions.addAll(permissions);
        return this;
    }

    public final PermissionRequest2 setCallback(PermissionCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        return this;
    }

    public final PermissionRequest2 setRationale(boolean isRationale) {
        this.rationale = isRationale;
        return this;
    }

    public final PermissionRequest2 setSettingEnabled(boolean isEnabled) {
        this.settingEnabled = isEnabled;
        return this;
    }

    public final void request() {
        PermissionCallback permissionCallback;
        // Before API 23 (Android 6.0), permissions are granted at install time, so the full list
        // is reported as granted without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PermissionCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            callback.onGranted(this.permissions);
            return;
        }
        List<String> ungranted = getUngrantedPermissions(this.context, this.permissions);
        // Only when something is missing does the request register a listener and start the
        // bridge; otherwise no activity is launched.
        if (!ungranted.isEmpty()) {
            PermissionManager2.INSTANCE.addListener(this.resultListener);
            launchBridge(this.context);
        } else if (ungranted.isEmpty() && (permissionCallback = this.callback) != null) {
            permissionCallback.onGranted(this.permissions);
        }
    }

    /**
     * Returns, in input order, each entry the helper reports as not granted; duplicates stay
     * duplicated, and an empty input gives an empty list.
     */
    public final List<String> getUngrantedPermissions(Context context, List<String> list) {
        List<String> ungranted = new ArrayList<>();
        for (String permission : list) {
            if (!PermissionUtils2.isPermissionGranted(context, permission)) {
                ungranted.add(permission);
            }
        }
        return ungranted;
    }

    public final void launchBridge(Context context) {
        Intent launchIntent = new Intent(context, BridgeActivity.class);
        launchIntent.putStringArrayListExtra("permissions", this.permissions);
        launchIntent.putExtra("rational", this.rationale);
        launchIntent.putExtra("setting", this.settingEnabled);
        // Starting an activity from a non-Activity context, such as an Application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(launchIntent);
    }

    // Only enforced in debuggable builds
    public final void checkWhitelist(List<String> list) {
        if (this.context.getApplicationInfo() != null && (this.context.getApplicationInfo().flags & 2) != 0) {
            List<String> whitelist = PermissionHelper.instance.getPermissions();
            // Every name must appear in PermissionHelper's whitelist; the first name missing from
            // it throws a RuntimeException that names the permission.
            for (String permission : list) {
                if (!whitelist.contains(permission)) {
                    throw new RuntimeException("当前申请的权限不在白名单中: " + permission);
                }
            }
        }
    }
}
