/*
 * Shows at most one force-logout dialog at a time. isForceLoggedOut is set when a dialog is shown,
 * and ForceLogoutConfirmListener clears it.
 */
package unnamed;

import android.app.Activity;

import com.zendador.max.widget.dialog.SweetDialog;

public final class ForceLogoutManager {
    public static boolean isForceLoggedOut;

    public static final ForceLogoutManager INSTANCE = new ForceLogoutManager();

    public static final void setForceLoggedOut(boolean forceLoggedOut) {
        isForceLoggedOut = forceLoggedOut;
    }

    public final void showForceLogoutDialog(String message) {
        // A request that arrives while a dialog is up is ignored.
        if (isForceLoggedOut) {
            return;
        }

        if (message == null || message.length() == 0) {
            message = "你已被移除小店管理权限，请重新登录";
        }

        Activity activity = ActivityMonitor.getResumedActivity();
        // With no resumed activity nothing is shown and the flag stays false, so a later call can
        // try again.
        if (activity != null) {
            isForceLoggedOut = true;
            // Gravity 17 is Gravity.CENTER. The dialog is not cancelable, so confirming is the
            // only path that resets the flag.
            SweetDialog.Builder builder = SweetDialog.Factory2.create$default(SweetDialog.factory, activity, null, 2, null)
                    .setMessage(message).setMessageGravity(17);
            String buttonText = DensityUtils.getString(MessageIds.forceLogoutConfirm);
            SweetDialog.Builder.setPositiveButton$default(builder, buttonText, new ForceLogoutConfirmListener(), null, 4, null)
                    .setCancelable(false).show();
        }
    }

}
