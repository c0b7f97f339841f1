package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The round shutter of the video recorder; it shrinks its inner dot while pressed.
 */
class RecordButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val r = minOf(cx, cy)
        paint.color = Color.parseColor("#CCFFFFFF")
        canvas.drawCircle(cx, cy, r, paint)
        paint.color = if (isEnabled) Color.WHITE else Color.LTGRAY
        canvas.drawCircle(cx, cy, if (isPressed) r * 0.55f else r * 0.75f, paint)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }
}
