/*
 * Callback contract for the moment before the emotion panel shows and for taps on the input view.
 */
package com.youzan.mobile.zaninput;

/**
 * The emotion listener.
 */

public interface EmotionEventListener {

    void onPreEmotionPanelShow(boolean isKeyboardShow);

    void onInputViewClick();
}
