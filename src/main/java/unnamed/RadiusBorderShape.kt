/*
 * Draws a shape with a separate fill and border, where each corner can have its own radius.
 * onResize must run first to build the path inside the border inset. draw then shifts the canvas
 * by the border width, fills and strokes that path, and puts the paint back as it found it.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.shapes.Shape
import androidx.annotation.ColorInt

class RadiusBorderShape : Shape() {
    var path = Path()

    var borderWidth: Float = 5F
        set(value) {
            // Negative widths are clamped to zero.
            field = if (value < 0) 0F else value
        }

    @ColorInt
    var strokeColor: Int = Color.RED

    @ColorInt
    var fillColor: Int = Color.GREEN

    /**
     * The order is top-left, top-right, bottom-right, bottom-left, as onResize reads them. Each
     * value is the side of the arc's bounding square, so 20 gives a curve of radius 10.
     */
    var cornerRadii: FloatArray = floatArrayOf(5F, 0F, 20F, 30F)

    fun drawFill(canvas: Canvas, paint: Paint) {
        val oldFillType = path.fillType
        val saveCount = canvas.save()

        paint.style = Paint.Style.FILL
        paint.color = fillColor
        // Winding fill is forced only for a visible fill colour; the previous fill type is
        // restored afterwards, so the stroke pass sees the path unchanged.
        if (fillColor != Color.TRANSPARENT) {
            path.fillType = Path.FillType.WINDING
        }
        canvas.drawPath(path, paint)
        canvas.restoreToCount(saveCount)

        path.fillType = oldFillType
    }

    fun drawStroke(canvas: Canvas, paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        canvas.scale(1f, 1f)
        canvas.drawPath(path, paint)
    }

    fun setCornerRadius(radius: Float) {
        cornerRadii = floatArrayOf(radius, radius, radius, radius)
    }

    override fun draw(canvas: Canvas, paint: Paint) {
        val oldStyle = paint.style
        val oldColor = paint.color
        val oldStrokeWidth = paint.strokeWidth
        paint.strokeWidth = borderWidth

        val saveCount = canvas.save()
        canvas.translate(borderWidth, borderWidth)

        drawFill(canvas, paint)
        drawStroke(canvas, paint)

        canvas.restoreToCount(saveCount)

        paint.style = oldStyle
        paint.color = oldColor
        paint.strokeWidth = oldStrokeWidth

    }

    override fun onResize(width: Float, height: Float) {
        super.onResize(width, height)

        val pos = borderWidth
        // The path is inset by the border on every side: width 100 with border 5 gives 90, and the
        // translate in draw places it from 5 to 95.
        val actualWidth: Float = width - pos * 2
        val actualHeight: Float = height - pos * 2

        path.reset()
        // The path is left empty only when both sizes are zero or negative.
        if (actualWidth <= 0 && actualHeight <= 0) {
            return
        }

        cornerRadii.let {
            path.moveTo(0F, it[0])
            path.arcTo(RectF(0F, 0F, it[0], it[0]), 180F, 90F)

            path.lineTo(actualWidth - it[1], 0F)
            path.arcTo(RectF(actualWidth - it[1], 0F, actualWidth, it[1]), 270F, 90F)

            path.lineTo(actualWidth, actualHeight - it[2])
            path.arcTo(RectF(actualWidth - it[2], actualHeight - it[2], actualWidth, actualHeight), 0F, 90F)

            path.lineTo(it[3], actualHeight)
            path.arcTo(RectF(0F, actualHeight - it[3], it[3], actualHeight), 90F, 90F)

            path.lineTo(0F, it[0])
            path.close()
        }
    }

    override fun clone(): Shape {
        val shape = super.clone() as RadiusBorderShape
        shape.path = Path(path)
        // The radii array is shared with the clone, while the path is copied so the two shapes can
        // be resized separately.
        shape.cornerRadii = cornerRadii
        shape.borderWidth = borderWidth
        shape.strokeColor = strokeColor
        return shape
    }
}
