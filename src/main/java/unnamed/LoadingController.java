/*
 * Gives a dialog controller a dialog theme, a toast-based log callback and a callback that manages
 * one LoadingDialog. preload replaces any current dialog with a new one and shows it. prepare
 * dismisses the dialog, and destroy drops the reference. The static getDialog and setDialog
 * methods are how the callback reads and writes the shared dialog field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class LoadingController implements DialogController {

    public LoadingDialog dialog;

    public final int layoutRes = DialogThemeRes.dialogTheme;

    public final LogCallback logCallback = new EventLogCallback();

    public final DialogCallback dialogCallback = new DialogCallback() {
        @Override
        public void preload(Context context, String message) {
            // Any previous dialog is dismissed and cleared first, so only one loading dialog is on
            // screen at a time.
            Dialog dialog = LoadingController.getDialog(LoadingController.this);
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                dialog = null;
                setDialog(LoadingController.this, (LoadingDialog)dialog);
            }

            // The new dialog is built on the given context and shown at once. The message argument
            // is not used.
            setDialog(LoadingController.this, new LoadingDialog(context));
            dialog = getDialog(LoadingController.this);
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public void prepare(Context context) {
            // This only dismisses the dialog; the reference stays until destroy or the next
            // preload.
            Dialog dialog = LoadingController.getDialog(LoadingController.this);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        }

        @Override
        public void destroy() {
            // This clears the reference without dismissing, so a dialog still on screen is not
            // closed here.
            setDialog(LoadingController.this, (LoadingDialog)null);
        }
    };

    public static final LoadingDialog getDialog(LoadingController controller) {
        return controller.dialog;
    }

    public static final void setDialog(LoadingController controller, LoadingDialog dialog) {
        controller.dialog = dialog;
    }

    @Override
    public boolean countryCode() {
        return false;
    }

    @Override
    public DialogCallback getDialogCallback() {
        return this.dialogCallback;
    }

    @Override
    public LogCallback getLogCallback() {
        return this.logCallback;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }
}
