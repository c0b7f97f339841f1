/*
 * An item decoration that reserves space after each item for a divider and, in vertical
 * orientation only, draws that divider inset from both sides. With no drawable set, it reserves no
 * space and draws nothing. In horizontal orientation it reserves space on the right of each item
 * but draws no divider.
 */
package com.youzan.wantui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ResourceIdTable

/**
 * 给RecyclerView画分割线，左右两侧留边距
 */
class BubbleDecoration(val context: Context, var orientation: Int) : RecyclerView.ItemDecoration() {
    private val verticalOrientation = LinearLayoutManager.VERTICAL
    private var divider: Drawable? = null
    private val bounds = Rect()

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    /**
     * For example, vertical orientation with a 2px-high drawable gives every item a 2px bottom
     * offset.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == verticalOrientation) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == verticalOrientation) {
            drawVertical(c, parent)
        }
    }

    /**
     * The same dimension is inset from the left and from the right, and the clip keeps drawing
     * inside the padding. The loop skips the last child, so no divider follows the last visible
     * item. For example, a child whose bounds end at 200, with no translation and a 2px divider,
     * gets its divider drawn from 198 to 200. This lies inside the offset getItemOffsets reserved,
     * and translationY keeps it moving with animated items.
     */
    fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        var left: Int
        var right: Int
        left = context.resources.getDimension(ResourceIdTable.dimen_name_lower_than_6).toInt()
        right = parent.width - context.resources.getDimension(ResourceIdTable.dimen_name_lower_than_6).toInt()
        canvas.clipRect(left, parent.paddingTop, right,
                parent.height - parent.paddingBottom)
        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val bottom = bounds.bottom + Math.round(child.translationY)
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        // This undoes the clip so later drawing is not limited by it.
        canvas.restore()
    }
}
