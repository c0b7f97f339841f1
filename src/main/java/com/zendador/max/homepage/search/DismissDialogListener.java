/*
 * Dialog button callback that dismisses the dialog whose button was clicked, ignoring which button
 * it was and its tag.
 */
package com.zendador.max.homepage.search;

import android.content.DialogInterface;

import unnamed.ButtonListener;

final class DismissDialogListener implements ButtonListener {
    @Override // unnamed.ButtonListener
    public void onClick(DialogInterface dialog, int which, CharSequence tag) {
        dialog.dismiss();
    }
}
