/*
 * One callback serves every button; which tells them apart, and dialog lets the handler dismiss
 * it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Told about a click on a dialog button; text is the dialog's input text, if it has one.
 */
public interface OnDialogClickListener {
    void onClick(DialogInterface dialog, int which, CharSequence text);
}
