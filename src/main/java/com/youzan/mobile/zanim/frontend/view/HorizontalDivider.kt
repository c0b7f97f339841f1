package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of size px under every row but the last, inset by the left and right margins.
 */
class HorizontalDivider private constructor(
        private val size: Int,
        private val color: Int,
        private val marginLeft: Int,
        private val marginRight: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@HorizontalDivider.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(0, 0, 0, if (position in 0 until count - 1) size else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        val left = parent.paddingLeft + marginLeft
        val right = parent.width - parent.paddingRight - marginRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= count - 1) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                    child.translationY.toInt()
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
        }
    }

    class Builder(private val context: Context) {
        private var size = 1
        private var color = 0xFFE5E5E5.toInt()
        private var marginLeft = 0
        private var marginRight = 0

        fun size(size: Int) = apply { this.size = size }

        fun color(color: Int) = apply { this.color = color }

        fun colorResId(@ColorRes colorResId: Int) = apply { this.color = ContextCompat.getColor(context, colorResId) }

        fun margin(left: Int, right: Int) = apply {
            marginLeft = left
            marginRight = right
        }

        fun margin(margin: Int) = margin(margin, margin)

        fun build() = HorizontalDivider(size, color, marginLeft, marginRight)
    }
}
