package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress ring of a file download.
 */
class DonutProgress @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max: Int = 100
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, max)
            postInvalidate()
        }

    private val stroke = 4f * context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = minOf(width, height) / 2f - stroke
        oval.set(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        paint.color = Color.parseColor("#E5E5E5")
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#1989FA")
        canvas.drawArc(oval, -90f, 360f * progress / max.coerceAtLeast(1), false, paint)
    }
}
