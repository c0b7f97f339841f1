/*
 * Builds a SweetAlertDialog through its companion's create and shows it at once; nothing is kept,
 * so each call makes a new dialog. The $default methods are Kotlin's default-argument entry
 * points, which swap in defaults for masked arguments and then delegate. Where a listener is null,
 * both dialogs' negative button and showDialog's positive button get a lambda that only dismisses.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The publish pages' confirm dialog (leave the page with unsaved input?): a title, a message, a
 * confirm button running the given listener and a cancel button that closes the dialog.
 */
public final class DialogHelper {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * Kotlin default-argument form: bit 32 of mask leaves onCancel at its default (just close).
     */
    public static void showConfirmDialog$default(DialogHelper helper, Activity activity, int titleRes, int messageRes, int confirmRes,
                                                 DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel,
                                                 int mask, Object marker) {
        // Example: mask 32 sends null as onCancel, which showConfirmDialog turns into a dismiss
        // lambda. Mask 0 passes onCancel as given.
        helper.showConfirmDialog(activity, titleRes, messageRes, confirmRes, onConfirm, (mask & 32) != 0 ? null : onCancel);
    }

    public final void showConfirmDialog(Activity activity, int titleRes, int messageRes, int confirmRes,
                                        DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        // The message is resolved to a String first, while the title and button ids go to the
        // builder as ids. onConfirm is passed as given, even when null.
        SweetAlertDialog.companion.create(activity)
                .setTitle(titleRes)
                .setMessage(activity.getString(messageRes))
                .setPositiveButton(confirmRes, onConfirm)
                .setNegativeButton(android.R.string.cancel, onCancel != null ? onCancel : (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Kotlin default-argument form of showDialog: bits 4 and 8 of mask leave the button texts at
     * their defaults (OK, cancel), bits 16 and 32 leave the listeners at theirs (just close).
     */
    public static void showDialog$default(DialogHelper helper, Activity activity, int messageRes, int positiveRes, int negativeRes,
                                          DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative,
                                          int mask, Object marker) {
        // Example: mask 12 (4 + 8) swaps both button texts for the platform OK and cancel strings
        // and keeps the listeners. Mask 48 drops both listeners, so both buttons just dismiss.
        helper.showDialog(activity, messageRes, (mask & 4) != 0 ? android.R.string.ok : positiveRes,
                (mask & 8) != 0 ? android.R.string.cancel : negativeRes,
                (mask & 16) != 0 ? null : onPositive, (mask & 32) != 0 ? null : onNegative);
    }

    /** A message with two buttons; a button without a listener closes the dialog. */
    public final void showDialog(Activity activity, int messageRes, int positiveRes, int negativeRes,
                                 DialogInterface.OnClickListener onPositive, DialogInterface.OnClickListener onNegative) {
        SweetAlertDialog.companion.create(activity)
                .setMessage(activity.getString(messageRes))
                .setPositiveButton(positiveRes, onPositive != null ? onPositive : (dialog, which) -> dialog.dismiss())
                .setNegativeButton(negativeRes, onNegative != null ? onNegative : (dialog, which) -> dialog.dismiss())
                .show();
    }
}
