/*
 * Button listener that only dismisses the dialog it was clicked in; the bind dialog uses it for
 * its cancel action.
 */
package com.zendador.max.payment.order.oversea;

import android.content.DialogInterface;

import unnamed.ButtonListener;

public final class DismissClickListener implements ButtonListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i, CharSequence charSequence) {
        dialogInterface.dismiss();
    }
}
