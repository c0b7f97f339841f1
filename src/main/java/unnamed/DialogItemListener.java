/*
 * Callback taking a dialog, an int and a character sequence when an item is selected.
 */
package unnamed;

import android.content.DialogInterface;

public interface DialogItemListener {
    void onItemSelected(DialogInterface dialogInterface, int i, CharSequence charSequence);
}
