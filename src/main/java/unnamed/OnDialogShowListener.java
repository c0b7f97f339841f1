/*
 * Gets only the DialogInterface, unlike OnDialogShowCallback, which gets the Dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Told when a dialog has been shown.
 */
public interface OnDialogShowListener {
    void onShow(DialogInterface dialog);
}
