/*
 * Hides the soft keyboard through the input method service. If the system then reports the
 * keyboard is still shown, the callback in hideSoftInput calls showKeyboard, whose toggle flips
 * the keyboard's state.
 */
package com.zendador.mobile.logincore.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.AppContextProvider;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a new detached View is used instead; it has no window token.
            view = new View(activity);
        }
        KeyboardUtils.hideSoftInput(view);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) AppContextProvider.INSTANCE.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0,
                new ResultReceiver(new Handler()) {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        // 键盘仍处于显示状态时再切换一次
                        if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN || resultCode == InputMethodManager.RESULT_SHOWN) {
                            showKeyboard();
                        }
                    }
                });
    }

    public static void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) AppContextProvider.INSTANCE.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than only showing it, so a
        // call made while the keyboard is shown hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

}
