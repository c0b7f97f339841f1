/*
 * Callbacks for the show, dismiss and cancel events of a BaseDialog.
 */
package unnamed;

import com.youzan.wantui.dialog.utils.BaseDialog;

public interface DialogListener {

    void onShow(BaseDialog dialog);

    void onDismiss(BaseDialog dialog);

    void onCancel(BaseDialog dialog);
}
