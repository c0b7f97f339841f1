package com.zendador.max.payment.order.oversea;

import android.content.DialogInterface;

import unnamed.DialogButtonListener;

/**
 * Dialog button listener that only closes the dialog, and is used for the cancel button.
 */
public final class DismissClickListener implements DialogButtonListener {
    @Override
    public void onButtonClick(DialogInterface dialogInterface, int i, CharSequence charSequence) {
        dialogInterface.dismiss();
    }
}
