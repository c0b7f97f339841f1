/*
 * A seek bar that draws a fixed, horizontally centred prompt text behind its own track and thumb.
 * Each constructor calls init, so the paint exists before the first onDraw. onDraw paints the text
 * first and then calls super, so the standard bar is drawn over it.
 */
package com.youzan.mobile.account.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import android.text.TextPaint

class TextSeekbar : androidx.appcompat.widget.AppCompatSeekBar {

    /**
     * Assigned only in init. Every constructor calls init, so onDraw can read it safely.
     */
    private lateinit var textPaint: Paint

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    private fun init() {
        // Centre alignment makes the x passed to drawText the middle of the text. The text size is
        // DensityUtils.dp2px of 16.
        textPaint = TextPaint().apply {
            //文字水平居中
            textAlign = Paint.Align.CENTER
            //字体大小
            textSize = DensityUtils.dp2px(context, 16f).toFloat()
            //是否抗锯齿
            isAntiAlias = true
            //字体颜色
            color = Color.parseColor("#323233")
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        val fontMetrics = textPaint.fontMetrics
        val top = fontMetrics.top //为基线到字体上边框的距离
        val bottom = fontMetrics.bottom

        // This centres the text vertically, because top is negative and bottom is positive. For
        // example, with height 100, top -40 and bottom 10: 50 + 20 - 5 = 65. height/2 is integer
        // division, so a height of 101 also gives 50.
        val baseLineY = (height / 2 - top / 2 - bottom / 2).toInt()//基线中间点的y轴计算公式

        canvas?.drawText("向右滑动滑块填充拼图", (width/2).toFloat(), baseLineY.toFloat(), textPaint)
        // Called after drawText so the track and thumb paint on top of the prompt.
        super.onDraw(canvas)

    }
}
