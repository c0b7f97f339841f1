/*
 * Builds a SweetDialog tip dialog with a message and two buttons at construction; show displays
 * it, and each button forwards to the matching listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.zendador.max.widget.dialog.SweetDialog;

/**
 * A message with cancel and confirm (the app's tip dialog, SweetDialog); each button hands the
 * dialog and the button to its listener, which dismisses it.
 */
public final class ConfirmDialog {
    private final SweetDialog.Builder builder;

    /**
     * Both listeners are called without a null check, so callers must pass two non-null listeners;
     * the builder's extra text argument is dropped.
     */
    public ConfirmDialog(Context context, CharSequence message, DialogInterface.OnClickListener onConfirm,
                         DialogInterface.OnClickListener onCancel) {
        // The two-argument setPositiveButton fills the cancel slot, the one with a duration the
        // confirm slot.
        builder = SweetDialog.factory.create(context, SweetDialog.DialogType.TIP)
                .setMessage(message)
                .setPositiveButton(context.getString(AppResourceIds.cancel), (dialog, which, text) -> onCancel.onClick(dialog, which))
                .setPositiveButton(context.getString(AppResourceIds.confirm), (dialog, which, text) -> onConfirm.onClick(dialog, which), null);
    }

    public void show() {
        builder.show();
    }
}
