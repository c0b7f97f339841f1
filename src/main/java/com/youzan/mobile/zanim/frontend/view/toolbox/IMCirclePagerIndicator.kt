/*
 * Draws one dot per page of the attached pager's adapter and listens for page selection to move
 * the highlight; the dot count is read again on each draw.
 */
package com.youzan.mobile.zanim.frontend.view.toolbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Dots under a ViewPager, the current page's dot highlighted.
 */
class IMCirclePagerIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs), ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null
    private var current = 0
    private val density = context.resources.displayMetrics.density
    private val radius = 3f * density
    private val gap = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setViewPager(pager: ViewPager) {
        // Unhooks the earlier pager first, so its page changes no longer move this indicator's
        // highlight.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        current = pager.currentItem
        pager.addOnPageChangeListener(this)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = viewPager?.adapter?.count ?: 0
        if (count == 0) return
        // Centers the dots as one row. With 3 pages at density 2, the radius is 6 and the gap 16,
        // so the row is 3*12+2*16 = 68 px wide, and in a 200 px view the centers fall at 72, 100
        // and 128.
        val total = count * radius * 2 + (count - 1) * gap
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) Color.parseColor("#999999") else Color.parseColor("#DDDDDD")
            canvas.drawCircle(x, y, radius, paint)
            x += radius * 2 + gap
        }
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
