package unnamed;

/**
 * An alert dialog view of this app (see IAlertDialogView).
 */
public interface DialogView extends IAlertDialogView {
}
