package com.zendador.mobile.logincore.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

final class KeyboardToggleReceiver extends ResultReceiver {

    protected KeyboardToggleReceiver() {
        // Built without a Handler, so the result is reported through onReceiveResult on the thread
        // that sends it.
        super((Handler) null);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Toggles when the keyboard is reported hidden, either already or by the last request.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            KeyboardUtils.showKeyboard();
        }
    }
}
