/*
 * Clips an image view to a rounded rectangle or an oval by rebuilding a path from the current size
 * on each draw. When the background is included, clipping happens in draw, so background and
 * content share one clip. Otherwise it happens in onDraw, which clips only the content. The two
 * conditions exclude each other, so the shape is never clipped twice.
 */
package com.youzan.mobile.zanim.frontend.view.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn with rounded corners (cornerRadius, px) or as an oval (isOval). With
 * mutateBackground the background is clipped the same way.
 */
open class RoundedImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var isOval: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private var mutateBackground = false

    private val clipPath = Path()
    private val bounds = RectF()

    fun mutateBackground(mutate: Boolean) {
        mutateBackground = mutate
        invalidate()
    }

    private fun updatePath() {
        // Reset comes first because add calls append shapes to the path; the bounds are read on
        // each draw, so a resize is followed.
        clipPath.reset()
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        if (isOval) {
            clipPath.addOval(bounds, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas) {
        // With neither an oval nor a positive radius there is nothing to cut, so drawing goes
        // straight through.
        if (mutateBackground && (isOval || cornerRadius > 0f)) {
            updatePath()
            // Restoring to the saved count undoes the clip for whatever the canvas draws after
            // this view.
            val save = canvas.save()
            canvas.clipPath(clipPath)
            super.draw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.draw(canvas)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!mutateBackground && (isOval || cornerRadius > 0f)) {
            updatePath()
            val save = canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.onDraw(canvas)
        }
    }
}
