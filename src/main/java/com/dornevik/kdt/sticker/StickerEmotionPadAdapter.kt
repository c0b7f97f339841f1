/*
 * Renders each cell of one sticker pad page as an ImageView and assigns the item ids that
 * StickerEmotionGroup.onItemClick uses to tell stickers from the add button. Type 4 items hold
 * Sticker values, loaded from their picUrl with Glide at 60 dp. Type 5 items hold drawable
 * resource ids, which are shown directly.
 */
package com.dornevik.kdt.sticker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zaninput.Emotion
import com.youzan.mobile.zaninput.EmotionPadAdapter
import unnamed.Sticker

@Keep
class StickerEmotionPadAdapter(val emotionList: List<Emotion>,
                               pageEmotionCount: Int) : EmotionPadAdapter(emotionList, pageEmotionCount, false) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val context = parent.context
        val emotion = emotionList[position]
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }

        // A recycled view is reused when given; a new view gets a square size taken from the pad
        // item dimension.
        val view: ImageView = convertView as ImageView? ?: ImageView(context).apply {
            val size = context.resources.getDimensionPixelSize(R.dimen.vds_string_emotion_pad_item_size)
            layoutParams = AbsListView.LayoutParams(size, size)
        }

        // For example, at density 2.0 this is 60 * 2 + 0.5 = 120.5, which truncates to 120 px.
        val emotionSize = view.context.dip2px(60F)
        
        if (emotion.type == 4) {
            view.scaleType = ImageView.ScaleType.CENTER
            Glide.with(context)
                    .load((emotionList[position].value as Sticker).picUrl)
                    .override(emotionSize, emotionSize)
                    .into(view)
        } else if (emotion.type == 5) {
            view.scaleType = ImageView.ScaleType.FIT_XY
            view.setImageResource(emotion.value as Int)
        }
        return view
    }

    /**
     * Int values occur only for the add button's drawable, so they map to the add id. Sticker ids
     * pass through unchanged, so a sticker whose id equals a sentinel would be handled as that
     * sentinel in onItemClick.
     */
    override fun getItemId(position: Int): Long {
        val emotionType = emotionList[position]
        return when (val value = emotionType.value) {
            is Int -> {
                INDEX_ADD_BTN
            }
            is Sticker -> {
                value.id
            }
            else -> {
                INDEX_ERR
            }
        }
    }

    fun Context.dip2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (dpValue * scale + 0.5f).toInt()
    }

    companion object {
        /**
         * Negative sentinel ids, exposed read-only through addBtnIndex and errIndex.
         */
        private var INDEX_ADD_BTN = -10086L
        private var INDEX_ERR = -10089L

        val addBtnIndex: Long
            get() = INDEX_ADD_BTN

        val errIndex: Long
            get() = INDEX_ERR
    }
}
