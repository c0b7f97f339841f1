/*
 * Takes no arguments, so the handler cannot tell which dialog closed.
 */
package unnamed;

/**
 * Told when a wantui dialog has been dismissed.
 */
public interface OnDialogDismissListener {
    void onDismiss();
}
