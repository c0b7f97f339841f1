/*
 * Handles a click on one button that MessageDialog builds with a non-empty click key. When a
 * dialog-wide itemClickListener is set, it receives every click with the button's key and the
 * current input text. Otherwise the key is matched against the confirm, neutral and cancel keys
 * from ButtonKeys, and inputEnabled chooses between the input listener and the plain click
 * listener for that key. In each branch a listener returning true keeps the dialog open, while
 * false or a missing listener dismisses it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import kotlin.jvm.internal.Ref;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Holds the DialogButton that was clicked; it is cast back to DialogButton each time its click
     * key is read.
     */
    public final Ref.ObjectRef item;
    public final MessageDialog dialog;

    @Override
    @AutoTrackInstrumented
    public final void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);

        // The dialog-wide listener takes precedence, so the per-key listeners below are never
        // consulted while it is set.
        if (dialog.itemClickListener != null) {
            OnDialogActionListener actionListener = dialog.itemClickListener;
            String key = ((DialogButton) item.element).getDialogBtnClickSign();
            if (!actionListener.onDialogAction(key, dialog, view, dialog.getInputText())) {
                dialog.dismissDialog();
            }
        } else {
            ButtonKeys keys = ButtonKeys.INSTANCE;
            // Key matching uses TextUtils.equals, which tolerates null keys; a key that matches
            // none of the three branches leaves the dialog open without calling any listener.
            if (TextUtils.equals(keys.getConfirmKey(), ((DialogButton) item.element).getDialogBtnClickSign())) {
                // With input enabled, only the input listener is asked, even if confirmListener is
                // also set; it gets the EditText's text through getInputText.
                if (dialog.inputEnabled) {
                    if (dialog.getConfirmInputListener() != null) {
                        InputClickListener inputListener = dialog.getConfirmInputListener();
                        if (!inputListener.onInputClick(dialog, view, dialog.getInputText())) {
                            dialog.dismissDialog();
                        }
                    } else {
                        dialog.dismissDialog();
                    }
                } else if (dialog.confirmListener != null) {
                    DialogClickListener clickListener = dialog.confirmListener;
                    if (!clickListener.onClick(dialog, view)) {
                        dialog.dismissDialog();
                    }
                } else {
                    dialog.dismissDialog();
                }
            } else if (TextUtils.equals(keys.getNeutralKey(), ((DialogButton) item.element).getDialogBtnClickSign())) {
                if (dialog.inputEnabled) {
                    if (dialog.getNeutralInputListener() != null) {
                        InputClickListener inputListener = dialog.getNeutralInputListener();
                        if (!inputListener.onInputClick(dialog, view, dialog.getInputText())) {
                            dialog.dismissDialog();
                        }
                    } else {
                        dialog.dismissDialog();
                    }
                } else if (dialog.neutralListener != null) {
                    DialogClickListener clickListener = dialog.neutralListener;
                    if (!clickListener.onClick(dialog, view)) {
                        dialog.dismissDialog();
                    }
                } else {
                    dialog.dismissDialog();
                }
            } else if (TextUtils.equals(keys.getCancelKey(), ((DialogButton) item.element).getDialogBtnClickSign())) {
                if (dialog.inputEnabled) {
                    if (dialog.getCancelInputListener() != null) {
                        InputClickListener inputListener = dialog.getCancelInputListener();
                        if (!inputListener.onInputClick(dialog, view, dialog.getInputText())) {
                            dialog.dismissDialog();
                        }
                    } else {
                        dialog.dismissDialog();
                    }
                } else if (dialog.cancelListener != null) {
                    DialogClickListener clickListener = dialog.cancelListener;
                    if (!clickListener.onClick(dialog, view)) {
                        dialog.dismissDialog();
                    }
                } else {
                    dialog.dismissDialog();
                }
            }
        }
    }

    /**
     * itemRef must hold a DialogButton, because onClick casts its element to that type.
     */
    public ButtonClickListener(int index, LinearLayout container, Ref.ObjectRef textRef, Ref.ObjectRef itemRef, MessageDialog dialog) {
        this.item = itemRef;
        this.dialog = dialog;
    }
}
