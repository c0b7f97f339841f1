/*
 * Draws a filled, shadowed rounded rectangle with a triangular pointer on one side, behind a
 * FrameLayout's children. initAttributes reads direction, color and offsets from XML and pads
 * every side by triangleHeight, so the rectangle sits inside that margin and the pointer fills it.
 * onSizeChanged sets bubbleRect from the padded bounds, then updateAnchorPoint puts the anchor on
 * the edge the pointer leaves from. onDraw rebuilds the path on each frame and picks one of four
 * draw helpers by direction, with offsetX and offsetY shifting the pointer away from the anchor.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import unnamed.CustomPaint

class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : FrameLayout(context, attr) {
    private lateinit var bubblePath: Path
    private lateinit var bubblePaint: Paint
    private lateinit var bubbleRect: RectF
    private lateinit var anchorPoint: Point
    /**
     * Nullable, but initAttributes assigns it before the cast to Int when the paint is set up.
     */
    private var bubbleColor: Int? = null
    private var offsetX = 0f
    private var offsetY = 0f
    private var direction: Int = 0
    private var cornerRadius = 12f
    /**
     * The rounded tip's two curve endpoints sit this many pixels back from the tip on each side;
     * there is no setter for it.
     */
    private var triangleHalfWidth = 3
    /**
     * Depth of the pointer, and also the padding on all four sides, so the pointer stays inside
     * the view bounds.
     */
    private var triangleHeight = 0

    /**
     * Compared against direction in updateAnchorPoint and onDraw; any other value leaves the
     * anchor unchanged and draws no bubble.
     */
    companion object {
        const val DIRECTION_LEFT = 1
        const val DIRECTION_TOP = 2
        const val DIRECTION_RIGHT = 3
        const val DIRECTION_BOTTOM = 4

    }

    init {
        initAttributes(context, attr)
    }

    /**
     * The tip is triangleHeight below the anchor. With h = 100 and triangleHeight = 10, the anchor
     * is at y = 90 and the tip at y = 100. The base runs from anchor.x + 10 + offsetX to anchor.x
     * - 10 + offsetX on y = 90, and a quad curve rounds the tip between points at y = 97.
     */
    private fun drawBottomTriangle(canvas: Canvas) {
        val triangleTop = Point((anchorPoint.x + offsetX).toInt(), anchorPoint.y + triangleHeight)
        val triangleLeft =
            Point(triangleTop.x + triangleHalfWidth, triangleTop.y - triangleHalfWidth)
        val triangleRight =
            Point(triangleTop.x - triangleHalfWidth, triangleTop.y - triangleHalfWidth)
        // The rectangle and the triangle are separate subpaths of one path, filled by a single
        // drawPath so the shadow follows both as one outline.
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        bubblePath.moveTo(anchorPoint.x + triangleHeight + offsetX, anchorPoint.y.toFloat())
        bubblePath.lineTo(triangleLeft.x.toFloat(), triangleLeft.y.toFloat())
        bubblePath.quadTo(
            triangleTop.x.toFloat(),
            triangleTop.y.toFloat(),
            triangleRight.x.toFloat(),
            triangleRight.y.toFloat()
        )
        bubblePath.lineTo(anchorPoint.x - triangleHeight + offsetX, anchorPoint.y.toFloat())
        bubblePath.close()
        canvas.drawPath(bubblePath, bubblePaint)
    }

    /**
     * The tip x is anchor.x + offsetX - triangleHeight. Since updateAnchorPoint sets anchor.x to
     * triangleHeight, this comes to offsetX, which is the view's left edge when offsetX is 0.
     * offsetY moves the pointer vertically.
     */
    private fun drawLeftTriangle(canvas: Canvas) {
        val triangleRight = Point((anchorPoint.x + offsetX - triangleHeight).toInt(),
            (anchorPoint.y + offsetY).toInt())
        val triangleTop =
            Point(triangleRight.x + triangleHalfWidth, triangleRight.y - triangleHalfWidth)
        val triangleBottom =
            Point(triangleRight.x + triangleHalfWidth, triangleRight.y + triangleHalfWidth)
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        bubblePath.moveTo(anchorPoint.x + offsetX, anchorPoint.y - triangleHeight + offsetY)
        bubblePath.lineTo(triangleTop.x.toFloat(), triangleTop.y.toFloat())
        bubblePath.quadTo(
            triangleRight.x.toFloat(),
            triangleRight.y.toFloat(),
            triangleBottom.x.toFloat(),
            triangleBottom.y.toFloat()
        )
        bubblePath.lineTo(anchorPoint.x + offsetX, anchorPoint.y + triangleHeight + offsetY)
        bubblePath.close()
        canvas.drawPath(bubblePath, bubblePaint)
    }

    /**
     * The tip is at anchor.x + triangleHeight. With the anchor on bubbleRect.right, which is w -
     * triangleHeight, the tip lands on x = w. offsetX is not used here; only offsetY moves it.
     */
    private fun drawRightTriangle(canvas: Canvas) {
        val triangleLeft =
            Point(anchorPoint.x + triangleHeight, (anchorPoint.y + offsetY).toInt())
        val triangleBottom =
            Point(triangleLeft.x - triangleHalfWidth, triangleLeft.y + triangleHalfWidth)
        val triangleTop =
            Point(triangleLeft.x - triangleHalfWidth, triangleLeft.y - triangleHalfWidth)
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        bubblePath.moveTo(anchorPoint.x.toFloat(), anchorPoint.y - triangleHeight + offsetY)
        bubblePath.lineTo(triangleTop.x.toFloat(), triangleTop.y.toFloat())
        bubblePath.quadTo(
            triangleLeft.x.toFloat(),
            triangleLeft.y.toFloat(),
            triangleBottom.x.toFloat(),
            triangleBottom.y.toFloat()
        )
        bubblePath.lineTo(anchorPoint.x.toFloat(), anchorPoint.y + triangleHeight + offsetY)
        bubblePath.close()
        canvas.drawPath(bubblePath, bubblePaint)
    }

    /**
     * With anchor.y equal to triangleHeight, the tip is at y = 0, the view's top edge.
     */
    private fun drawTopTriangle(canvas: Canvas) {
        logger("drawTopTriangle: $bubbleRect Point: $anchorPoint mOffsetX: $offsetX")
        val triangleBottom = Point((anchorPoint.x + offsetX).toInt(), anchorPoint.y - triangleHeight)
        val triangleRight =
            Point(triangleBottom.x + triangleHalfWidth, triangleBottom.y + triangleHalfWidth)
        val triangleLeft =
            Point(triangleBottom.x - triangleHalfWidth, triangleBottom.y + triangleHalfWidth)
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW)
        bubblePath.moveTo(anchorPoint.x + triangleHeight + offsetX, anchorPoint.y.toFloat())
        bubblePath.lineTo(triangleRight.x.toFloat(), triangleRight.y.toFloat())
        bubblePath.quadTo(
            triangleBottom.x.toFloat(),
            triangleBottom.y.toFloat(),
            triangleLeft.x.toFloat(),
            triangleLeft.y.toFloat()
        )
        bubblePath.lineTo(anchorPoint.x - triangleHeight + offsetX, anchorPoint.y.toFloat())
        bubblePath.close()
        canvas.drawPath(bubblePath, bubblePaint)
    }

    /**
     * Reads bubbleRect, so results are only meaningful after onSizeChanged has filled it. For the
     * bottom case with h = 100 and padding 10, the y is (90 - 10) + 10 = 90, which is
     * bubbleRect.bottom.
     */
    private fun updateAnchorPoint(){
        when (direction) {
            DIRECTION_LEFT -> {
                anchorPoint.x = triangleHeight
                anchorPoint.y = (bubbleRect.bottom.plus(bubbleRect.top)).div(2).toInt()
            }
            DIRECTION_TOP -> {
                anchorPoint.x = (bubbleRect.right.plus(bubbleRect.left)).div(2).toInt()
                anchorPoint.y = triangleHeight
            }
            DIRECTION_RIGHT -> {
                anchorPoint.x = bubbleRect.right.toInt()
                anchorPoint.y = (bubbleRect.bottom.plus(bubbleRect.top)).div(2).toInt()
            }
            DIRECTION_BOTTOM -> {
                anchorPoint.x = (bubbleRect.right.plus(bubbleRect.left)).div(2).toInt()
                anchorPoint.y = (bubbleRect.bottom.minus(bubbleRect.top)).toInt() + paddingBottom
            }
            else -> {
            }
        }
    }

    private fun initAttributes(context: Context, set: AttributeSet) {
        val attrResArray = context.obtainStyledAttributes(
            set,
            com.youzan.wantui.R.styleable.BubbleLayout
        )
        direction = attrResArray.getInt(
            com.youzan.wantui.R.styleable.BubbleLayout_bl_direction,
            DIRECTION_TOP
        )
        bubbleColor = attrResArray.getColor(
            com.youzan.wantui.R.styleable.BubbleLayout_bl_color,
            ContextCompat.getColor(context, com.youzan.wantui.R.color.colorPrimary)
        )
        offsetX = attrResArray.getDimension(
            com.youzan.wantui.R.styleable.BubbleLayout_bl_offsetX,
            0f
        )
        offsetY = attrResArray.getDimension(
            com.youzan.wantui.R.styleable.BubbleLayout_bl_offsetY,
            0f
        )
        // Recycled only after every attribute has been read; reading the array after this is not
        // allowed.
        attrResArray.recycle()

        triangleHeight =
            resources.getDimension(com.youzan.wantui.R.dimen.wantui_normal_margin).toInt()
        cornerRadius = resources.getDimension(com.youzan.wantui.R.dimen.wantui_bubble_corner_radius)
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.youzan.wantui.R.color.wantui_transparent
            )
        )
        bubblePaint = CustomPaint()
        bubblePaint.isAntiAlias = true
        bubblePaint.color = bubbleColor as Int
        // The blur radius comes from a dimension, and zero x/y offsets spread the shadow evenly
        // around the shape.
        bubblePaint.setShadowLayer(
            resources.getDimension(com.youzan.wantui.R.dimen.wantui_shadow_layer_corner_radius), 0f, 0f,
            ContextCompat.getColor(context, com.youzan.wantui.R.color.wantui_shadow_color)
        )
        bubblePath = Path()
        bubbleRect = RectF()
        anchorPoint = Point()
        // ViewGroups skip onDraw by default; without this the bubble would never be painted.
        setWillNotDraw(false)
        // 调整气泡paint时，需要设置
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // Reserves room on every side for the pointer and the shadow, whichever direction is
        // chosen.
        setPadding(triangleHeight, triangleHeight, triangleHeight, triangleHeight)
    }

    override fun invalidate() {
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The anchor stays at 0,0 until onSizeChanged runs, so draws before the first layout are
        // skipped. A zero triangleHeight with left or top direction also lands here.
        if (anchorPoint.x <= 0 || anchorPoint.y <= 0) {
            return
        }
        // Each helper appends to bubblePath; without the reset, shapes from earlier frames would
        // pile up.
        bubblePath.reset()
        if (direction == DIRECTION_LEFT) {
            drawLeftTriangle(canvas)
        } else if (direction == DIRECTION_TOP) {
            drawTopTriangle(canvas)
        } else if (direction == DIRECTION_RIGHT) {
            drawRightTriangle(canvas)
        } else if (direction == DIRECTION_BOTTOM) {
            drawBottomTriangle(canvas)
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        logger("onSizeChanged: w:$w h: $h paddingLeft: $paddingLeft")
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the padding in effect now, which is triangleHeight on each side unless it has been
        // changed since.
        bubbleRect.left = paddingLeft.toFloat()
        bubbleRect.top = paddingTop.toFloat()
        bubbleRect.right = w.minus(paddingRight).toFloat()
        bubbleRect.bottom = h.minus(paddingBottom).toFloat()

        // 注意 锚点位置，能决定三角形方向
        updateAnchorPoint()
    }

    override fun postInvalidate() {
        super.postInvalidate()
    }

    fun setBubbleColor(@ColorInt color: Int) {
        bubbleColor = color
        // 不 invalidate()，OnDraw 中，并不会使用到该 Paint 的颜色来进行 Path 绘制
        bubblePaint?.apply {
            this.color = color
        }
        invalidate()
    }

    /**
     * The anchor is recomputed from the current bubbleRect; before the first layout the rect is
     * empty, so onDraw still skips drawing.
     */
    fun setDirection(direction: Int) {
        this.direction = direction
        // 需要再改变方向，重新更新 Anchor 点
        updateAnchorPoint()
        invalidate()
    }

    /**
     * 默认依赖于当前气泡方向的偏移
     * 如气泡方向为左，导致 attach 的视图在右边。。。
     */
    fun setOffsetX(offset: Float) {
        logger("setOffsetX: $offset")
        // Only stored; it is read in the draw helpers on the next frame, and postInvalidate allows
        // calling this off the UI thread.
        offsetX = offset
        postInvalidate()
    }

    fun setOffsetY(offset: Float) {
        logger("setOffsetY: $offset")
        offsetY = offset
        postInvalidate()
    }

    fun setTriangleHeight(height: Int) {
        logger("setTriangleHeight $height")
        triangleHeight = height
        // setPadding requests a new layout, but bubbleRect and the anchor are only recomputed in
        // onSizeChanged.
        setPadding(height, height, height, height)
    }

    /** Layout and offset traces, at debug level. */
    private fun logger(message: String) {
        Log.d("BubbleLayout", message)
    }
}
