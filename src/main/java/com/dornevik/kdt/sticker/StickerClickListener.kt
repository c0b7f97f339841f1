/*
 * Callback interface that receives taps on a sticker and taps on the add button.
 */
package com.dornevik.kdt.sticker

import androidx.annotation.Keep
import unnamed.Sticker

@Keep
interface StickerClickListener {
    fun clickSticker(sticker: Sticker)

    fun clickAddBtn()
}
