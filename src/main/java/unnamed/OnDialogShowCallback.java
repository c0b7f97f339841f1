/*
 * Receives the Dialog itself, so its window and views can be reached.
 */
package unnamed;

import android.app.Dialog;

/**
 * Told when a wantui dialog's window has been shown.
 */
public interface OnDialogShowCallback {
    void onShow(Dialog dialog);
}
