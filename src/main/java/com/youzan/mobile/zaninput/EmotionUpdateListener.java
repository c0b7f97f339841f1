/*
 * One-method callback that receives the EmotionGroup whose emotions changed.
 */
package com.youzan.mobile.zaninput;

/**
 * Told by an EmotionGroup when its emotions change (a sticker list arrived), so the panel
 * redraws that group's pages.
 */
public interface EmotionUpdateListener {
    void onEmotionUpdate(EmotionGroup emotionGroup);
}
