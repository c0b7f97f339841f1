/*
 * Endless spinner that draws a full ring in cycleColor and, over it, an arc of progressAngle
 * degrees in progressColor. The arc's start angle comes from a looping ValueAnimator running from
 * 0 to 360. onDraw draws the ring first, since drawCycle computes the radius and centre that
 * drawProgress needs, then posts another invalidate so the view keeps redrawing. The animator
 * starts in the constructor, ends on detach and restarts on attach.
 */
package com.youzan.wantui.widget

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import unnamed.Colors
import unnamed.Dimens
import unnamed.SmoothPaint
import unnamed.Styleables

class ZanProgressBar : View {
    var progressWidth: Float = 0.toFloat()
    private lateinit var centerPoint: PointF
    private var radius: Float = 0.toFloat()
    /**
     * -0x1 is the ARGB int 0xFFFFFFFF; initAttributes overwrites both colours from attributes or
     * their fallbacks during construction.
     */
    var progressColor = -0x1
    var cycleColor = -0x10000
    var progressAngle = 180f
    var time: Long = 1000
        set(value) {
            field = value
            // Writing through to the animator is why animator must be assigned before
            // initAttributes sets time.
            animator.duration = value
        }

    private val animator: ValueAnimator

    private val paint: Paint by lazy {
        SmoothPaint().apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = time
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        initProgressWidth()
        initAttributes(attrs)
    }

    fun drawCycle(canvas: Canvas, color: Int) {
        resetPaint()
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        // Insetting by half the stroke width keeps the stroke inside the padding: a 100×100 view
        // with no padding and width 4 gives an oval from 2 to 98, radius 48, centre (50, 50).
        val oval = RectF(
                paddingLeft + progressWidth / 2,
                paddingTop + progressWidth / 2,
                measuredWidth - paddingRight - progressWidth / 2,
                measuredHeight - paddingBottom - progressWidth / 2
        )
        radius = (oval.right - oval.left) / 2
        // centerPoint is lateinit, so drawProgress called before any drawCycle throws
        // UninitializedPropertyAccessException.
        centerPoint = PointF((oval.right + oval.left) / 2, (oval.bottom + oval.top) / 2)
        canvas.drawOval(oval, paint)
    }

    fun drawProgress(canvas: Canvas) {
        resetPaint()
        paint.style = Paint.Style.STROKE
        paint.color = progressColor
        paint.strokeWidth = progressWidth
        val rotateAngle = animator.animatedValue as Float
        val progressPath = Path()
        // addArc measures angles clockwise from the 3 o'clock direction, so the arc starts at the
        // animator's angle and sweeps progressAngle degrees.
        progressPath.addArc(
                RectF(centerPoint.x - radius, centerPoint.y - radius,
                        centerPoint.x + radius, centerPoint.y + radius),
                rotateAngle,
                progressAngle)
        canvas.drawPath(progressPath, paint)
    }

    fun initProgressWidth() {
        progressWidth = context.resources.getDimension(Dimens.line_width)
    }

    fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.ZanProgressBar)
        typedArray?.let {
            progressColor = typedArray.getColor(Styleables.ZanProgressBar_zpb_progress_color, -0x1)
            cycleColor = typedArray.getColor(
                    Styleables.ZanProgressBar_zpb_cycle_color,
                    typedArray.resources.getColor(Colors.bg_app_grey))
            progressWidth =
                    typedArray.getDimension(Styleables.ZanProgressBar_zpb_progress_width,
                            context.resources.getDimension(Dimens.line_width))
            progressAngle = typedArray.getFloat(Styleables.ZanProgressBar_zpb_progress_angle, 180f)
            // The duration is read as a float and truncated, so 1500.7 becomes 1500 ms.
            time = typedArray.getFloat(Styleables.ZanProgressBar_zpb_time, 1000f).toLong()
            typedArray.recycle()
        }
    }

    fun resetPaint() {
        paint.apply {
            // reset also clears colour, style and stroke width, so each draw method sets them
            // again after calling this.
            reset()
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end stops the loop and clears isStarted, so reattaching restarts it.
        animator.end()
    }

    override fun onDraw(canvas: Canvas?) {
        resetPaint()
        canvas?.run {
            val saveCount = saveLayer(0f, 0f, measuredWidth.toFloat(),
                    measuredHeight.toFloat(), paint,
                    Canvas.ALL_SAVE_FLAG)
            drawCycle(this, cycleColor)
            drawProgress(this)
            restoreToCount(saveCount)
        }
        // Scheduling the next frame from onDraw keeps the arc moving for as long as the view is
        // drawn.
        postInvalidate()
    }

    fun setInterpolator(interpolator: TimeInterpolator) {
        // Replaces the LinearInterpolator, changing how the start angle speeds up and slows within
        // each cycle.
        animator.interpolator = interpolator
    }
}
