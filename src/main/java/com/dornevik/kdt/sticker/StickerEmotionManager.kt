/*
 * Adds the shop sticker group to the emoji panel that ZanInputLayout builds. The superclass calls
 * beforeEmojiGroupCreated, which creates the one StickerEmotionGroup and keeps it so the listener
 * setter and refresh can reach it later.
 */
package com.dornevik.kdt.sticker

import android.content.Context
import androidx.annotation.Keep
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zaninput.EmotionManager
import com.youzan.mobile.zaninput.OnEmotionSelectedListener

/**
 * Emotion panel with the shop's stickers as an extra last tab after the system emoji groups.
 * ZanInputLayout builds it by reflection (attribute emotionManager) through the
 * (Context, OnEmotionSelectedListener) constructor.
 */
@Keep
class StickerEmotionManager(context: Context, listener: OnEmotionSelectedListener) : EmotionManager(context, listener) {

    private val context: Context = context
    private var stickerGroup: StickerEmotionGroup? = null

    /**
     * Adds one entry to emotionGroups and one icon to emotionIndicator, so the two lists grow
     * together.
     */
    override fun beforeEmojiGroupCreated() {
        val group = StickerEmotionGroup(context)
        stickerGroup = group
        emotionGroups.add(group)
        emotionIndicator.add(R.drawable.vds_sticker_add_sticker)
    }

    /**
     * The listener is not stored here, so a call made before beforeEmojiGroupCreated has run finds
     * no group and is lost.
     */
    fun setStickerClickListener(listener: StickerClickListener?) {
        stickerGroup?.setOnStickerClickListener(listener)
    }

    /** Fetches the sticker list again (after one was added). */
    fun refreshSticker() {
        stickerGroup?.refreshSticker()
    }
}
