/*
 * Static helpers for runtime permissions: a single grant check, a check over a list, a
 * permanently-denied test, and a factory for PermissionRequest2. Below Android M both grant checks
 * return true, because permissions there are granted at install time. The permanently-denied test
 * builds on the single grant check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtils2 {

    static {
        new PermissionUtils2();
    }

    /**
     * Null arguments fail at once through Intrinsics, and the parameter name appears in the
     * exception message.
     */
    public static final boolean isPermissionGranted(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permission, "permission");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final boolean arePermissionsGranted(Context context, List<String> permissions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Stops at the first denied permission. An empty list returns true.
        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            // Only PERMISSION_DENIED counts as a failure here. Any other result lets the loop
            // continue.
            if (ContextCompat.checkSelfPermission(context, iterator.next()) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Returns true only when the permission is not granted and the system would not show a
        // rationale. The rationale flag is also false before the permission has ever been
        // requested, so a permission never asked for also reads as permanently denied.
        if (!isPermissionGranted(activity, permission) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            return true;
        }
        return false;
    }

    public static final PermissionRequest2 createPermissionRequester(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new PermissionRequest2(context);
    }
}
