/*
 * Positive-button handler for the register dialog: it runs the callback, dismisses the dialog and
 * clears GoodsPublishDialogs.currentDialog so showRegisterDialog can open another one.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.Unit;

public final class ConfirmClickListener implements DialogItemListener {
    public final ResultProducer<Unit> callback;

    public ConfirmClickListener(ResultProducer<Unit> resultProducer) {
        this.callback = resultProducer;
    }

    @Override
    public void onItemSelected(DialogInterface dialogInterface, int which, CharSequence charSequence) {
        this.callback.invoke();
        dialogInterface.dismiss();
        GoodsPublishDialogs.INSTANCE.setCurrentDialog(null);
    }
}
