package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The publish pages' confirm dialog (leave the page with unsaved input?): a title, a message, a
 * confirm button running the given listener and a cancel button that closes the dialog.
 */
public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * Kotlin default-argument form: bit 32 of mask leaves onCancel at its default (just close).
     */
    public static void showConfirmDialog$default(DialogHelper helper, Activity activity, int titleRes, int messageRes, int confirmRes,
                                                 DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel,
                                                 int mask, Object marker) {
        helper.showConfirmDialog(activity, titleRes, messageRes, confirmRes, onConfirm, (mask & 32) != 0 ? null : onCancel);
    }

    public final void showConfirmDialog(Activity activity, int titleRes, int messageRes, int confirmRes,
                                        DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        SweetAlertDialog.companion.create(activity)
                .setTitle(titleRes)
                .setMessage(activity.getString(messageRes))
                .setPositiveButton(confirmRes, onConfirm)
                .setNegativeButton(android.R.string.cancel, onCancel != null ? onCancel : (dialog, which) -> dialog.dismiss())
                .show();
    }
}
