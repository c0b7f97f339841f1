/*
 * Modal loading dialog in the loading style; back presses and outside touches can't dismiss it, so
 * the caller must dismiss it explicitly.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class BlockingLoadingDialog extends Dialog {

    public BlockingLoadingDialog(Context context) {
        super(context, DialogStyles.loadingDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(DialogLayouts.dialog_loading);
    }

}
