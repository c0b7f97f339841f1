package com.zendador.max.homepage.search;

import android.content.DialogInterface;

import unnamed.DialogClickListener;

/**
 * Closes the dialog on any button; which and tag are not used.
 */
final class DismissDialogListener implements DialogClickListener {
    @Override // unnamed.DialogClickListener
    public void onClick(DialogInterface dialog, int which, CharSequence tag) {
        dialog.dismiss();
    }
}
