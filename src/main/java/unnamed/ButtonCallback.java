/*
 * Every button reports through this one method, and which tells the buttons apart.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Told that a button of an alert dialog view was tapped; text is the dialog's message or input
 * text.
 */
public interface ButtonCallback {
    void onAction(DialogInterface dialog, int which, CharSequence text);
}
