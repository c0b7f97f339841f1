/*
 * Positive-button handler for the force-logout dialog: it dismisses the dialog, clears the
 * manager's flag so later dialogs can appear, then notifies the held model if one exists.
 */
package unnamed;

import android.content.DialogInterface;

public final class ForceLogoutConfirmListener implements ButtonListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int index, CharSequence name) {
        dialogInterface.dismiss();
        ForceLogoutManager.setForceLoggedOut(false);
        SessionExpiredListener callback = ModelHolder.INSTANCE.getModel();
        if (callback != null) {
            callback.onSessionExpired();
        }
    }
}
