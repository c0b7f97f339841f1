package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture of an image or video message: drawn with rounded corners like a chat bubble.
 */
class ChatImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius = 6f * context.resources.displayMetrics.density
    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
