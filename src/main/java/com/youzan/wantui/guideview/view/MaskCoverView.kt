/*
 * A dimming overlay that cuts a transparent hole around a target area. It keeps an offscreen ARGB
 * bitmap sized to the real display. Each onDraw erases that bitmap, fills it with the fill paint's
 * colour, clears a circle or rounded rectangle at targetRect with a CLEAR paint, then draws the
 * bitmap onto the view's canvas. The bitmap is released on detach and created again on attach.
 * Children are measured but not positioned.
 */
package com.youzan.wantui.guideview.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import unnamed.MaskPaint

class MaskCoverView : ViewGroup {

    private var fullingPaint: Paint? = null
    private var clearPaint: Paint? = null
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private val targetRect = RectF()
    private val screenRect = RectF()
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    /**
     * 1 selects a circular hole; every other value selects a rounded rectangle. It is read only in
     * onDraw.
     */
    private var shape: Int = 0
    /**
     * Used as both the x and y corner radius, in pixels, of the rounded-rectangle hole.
     */
    private var highTargetCorner: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        // ViewGroup skips onDraw by default; this makes the mask draw.
        setWillNotDraw(false)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = DisplayMetrics()
        // Real metrics include the area behind system bars, so the mask can cover the whole
        // display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.defaultDisplay.getRealMetrics(point)
        }
        screenWidth = point.widthPixels
        screenHeight = point.heightPixels
        screenRect.set(0f, 0f, screenWidth.toFloat(), screenHeight.toFloat())
        // ARGB_8888 costs 4 bytes per pixel, so a 1080×2340 display needs about 10.1 MB for this
        // bitmap.
        maskBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
        maskCanvas = Canvas(maskBitmap!!)
        fullingPaint = MaskPaint()
        // CLEAR sets every pixel it touches to fully transparent whatever its colour, which is
        // what makes the hole.
        clearPaint = MaskPaint().apply {
            color = -1
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are not positioned here.
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recreated only after onDetachedFromWindow released it, and the existing canvas is
        // redirected to the new bitmap.
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
            maskCanvas?.setBitmap(maskBitmap)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            clearFocus()
            // Drops the bitmap on detach; it is created again when the view is attached.
            maskCanvas?.setBitmap(null)
            maskBitmap = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Without this erase, a translucent fill drawn over the previous frame would stack and
        // darken the mask on each redraw.
        maskBitmap?.eraseColor(Color.TRANSPARENT)

        // The fill's alpha comes from setFullingAlpha and decides how dark the area outside the
        // hole looks.
        maskCanvas?.drawColor(this.fullingPaint!!.color)

        // Shape 1 clears a circle around the target, any other value a rounded rectangle
        if (shape == 1) {
            val width = targetRect.width()
            val height = targetRect.height()

            // Half the diagonal makes the circle reach the rectangle's corners; a 200×100 target
            // gives hypot(100, 50) ≈ 111.8.
            val circleRadius = Math.hypot(width / 2.0, height / 2.0)

            maskCanvas?.drawCircle(targetRect.centerX(), targetRect.centerY(), circleRadius.toFloat(), clearPaint)
        } else {
            maskCanvas?.drawRoundRect(targetRect, highTargetCorner.toFloat(), highTargetCorner.toFloat(), clearPaint)
        }

        // screenRect starts at (0,0) after onMeasure, so the bitmap is drawn at the view's
        // top-left at display size, not view size.
        canvas?.drawBitmap(maskBitmap, screenRect.left, screenRect.top, null)
    }

    /**
     * The spec sizes are taken whatever the measure mode, so the view fills whatever its parent
     * offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val realWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val realHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(realWidth, realHeight)
        // Only screenRect follows the measured size; the bitmap keeps its display size.
        screenRect.set(0f, 0f, realWidth.toFloat(), realHeight.toFloat())

        val childCount = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i) ?: continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Expects 0–255. Nothing is invalidated here, so the change shows on the next draw.
     */
    fun setFullingAlpha(alpha: Int) {
        fullingPaint?.alpha = alpha
    }

    /**
     * Like setFullingAlpha, this takes effect only when the view is next drawn.
     */
    fun setHighTargetCorner(corner: Int) {
        highTargetCorner = corner
    }

}
