package com.zendador.mobile.logincore.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

final class KeyboardToggleReceiver extends ResultReceiver {

    protected KeyboardToggleReceiver() {
        // Built from a null Parcel; the result is then reported through onReceiveResult as the
        // callback.
        super((Parcel) null);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Toggles when the keyboard is reported hidden, either already or by the last request.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            KeyboardUtils.showKeyboard();
        }
    }
}
