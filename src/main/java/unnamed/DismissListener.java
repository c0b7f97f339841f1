/*
 * Dialog button handler that only dismisses the dialog, ignoring the button index and label.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements ButtonListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i, CharSequence charSequence) {
        dialogInterface.dismiss();
    }
}
