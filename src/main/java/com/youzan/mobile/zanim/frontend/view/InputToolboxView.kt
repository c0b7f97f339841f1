/*
 * Lays out toolbox children in a grid, giving each child added through addView(child) a weight-1
 * column spec and a 10 dp top margin.
 */
package com.youzan.mobile.zanim.frontend.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout

class InputToolboxView : GridLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    private fun dip2Px(dip: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
        return (dip * scale + 0.5f).toInt()
    }

    override fun addView(child: View) {
        var p = child.layoutParams
        if (p != null && p !is GridLayout.LayoutParams)
            throw IllegalArgumentException("Should use GridLayout.LayoutParams")
        if (p == null)
            p = generateDefaultLayoutParams()
        p as GridLayout.LayoutParams
        p.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
        p.topMargin = dip2Px(10f)
        // A view that still has a parent cannot be added again, so it is detached first.
        if (child.parent != null)
            (child.parent as ViewGroup).removeView(child)
        super.addView(child, p)
    }

}
