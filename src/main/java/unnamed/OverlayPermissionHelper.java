/*
 * canDrawOverlays treats versions below API 23 as granted, because the permission can be switched
 * by the user only from that version on. requestOverlay opens the settings screen for this app
 * through a package: Uri.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The "draw over other apps" permission a floating debug window needs: whether it is granted, and
 * the settings page that grants it (answered in onActivityResult with REQUEST_CODE).
 */
public final class OverlayPermissionHelper {
    public static final OverlayPermissionHelper instance = new OverlayPermissionHelper();
    public static final int REQUEST_CODE = 16;

    public boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void requestOverlay(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        // Nothing here records the outcome, so onActivityResult has to ask canDrawOverlays again
        // when REQUEST_CODE comes back.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
