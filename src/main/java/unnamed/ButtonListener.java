/*
 * Lets a listener implement just onClick and still go wherever a ButtonCallback is expected, since
 * the default onAction forwards each call unchanged.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A SweetDialog button's click listener; the dialog's views call it through ButtonCallback.
 */
public interface ButtonListener extends ButtonCallback {
    void onClick(DialogInterface dialog, int which, CharSequence text);

    @Override
    default void onAction(DialogInterface dialog, int which, CharSequence text) {
        onClick(dialog, which, text);
    }
}
