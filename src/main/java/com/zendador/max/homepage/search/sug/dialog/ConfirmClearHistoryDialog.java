/*
 * Confirmation dialog for clearing search history. The DialogFragment builds a plain Dialog from
 * its layout and routes the confirm and cancel taps to a ConfirmListener. Instances come from the
 * static factory. setListener has to be called before the buttons are tapped, or the taps have no
 * effect.
 */
package com.zendador.max.homepage.search.sug.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutIds4;
import unnamed.ViewIds7;

public final class ConfirmClearHistoryDialog extends DialogFragment {

    public static final Factory2 factory = new Factory2(null);

    /**
     * Held only in this field and not in the fragment's arguments; while it is null, both buttons
     * do nothing.
     */
    public ConfirmListener listener;

    /**
     * Only notifies the listener; the dialog is not dismissed here.
     */
    public static final void onConfirmClick(ConfirmClearHistoryDialog this$0, View view) {
        ConfirmListener confirmListener = this$0.listener;
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    public static final void onCancelClick(ConfirmClearHistoryDialog this$0, View view) {
        ConfirmListener confirmListener = this$0.listener;
        if (confirmListener != null) {
            confirmListener.onCancel();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(LayoutIds4.dialog_confirm_clear_history);
        TextView textView = (TextView) dialog.findViewById(ViewIds7.clear_history_confirm);
        TextView textView2 = (TextView) dialog.findViewById(ViewIds7.clear_history_cancel);
        textView.setOnClickListener(view -> onConfirmClick(this, view));
        textView2.setOnClickListener(view -> onCancelClick(this, view));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setAttributes(window.getAttributes());
            // A color value of 0 is fully transparent, so only the content layout's own background
            // is drawn instead of the window's default frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    public final void setListener(ConfirmListener confirmListener) {
        this.listener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public static final class Factory2 {
        public Factory2() {
        }

        /**
         * Returns a new dialog on each call; no instance is cached.
         */
        public final ConfirmClearHistoryDialog create() {
            return new ConfirmClearHistoryDialog();
        }

        public Factory2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
