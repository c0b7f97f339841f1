/*
 * One-method callback carrying the Emotion chosen on the panel.
 */
package com.youzan.mobile.zaninput;

/**
 * Told by EmotionManager which emotion was tapped on the panel (the delete key included).
 */
public interface OnEmotionSelectedListener {
    void onEmotionSelected(Emotion emotion);
}
