/*
 * Gives the numeric input a gray, rounded background built in code rather than from drawable
 * resources, using the shared number-input layout and the normal minimum height.
 */
package com.youzan.wantui.widget.inputview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.youzan.wantui.widget.YZWidgetInputNumberAdapterView
import unnamed.ColorIds
import unnamed.DimenIds
import unnamed.LayoutIds

class YZWidgetInputNumberGrayView : YZWidgetInputNumberAdapterView {

    override fun getMinHeight(): Int = resources.getDimensionPixelSize(DimenIds.yz_widget_input_number_height_normal)


    override fun getLayoutId() : Int = LayoutIds.yz_widget_view_number_input

    override fun createBackground(isError: Boolean): Drawable {
        return createGrayBackground(isError)
    }

    /**
     * The fill color follows isEnabled at the moment the drawable is built, and the error color
     * appears only as a stroke when isError is true, so with isError false the shape has no
     * outline.
     */
    fun createGrayBackground(isError: Boolean): Drawable {
        val gd = GradientDrawable()
        val radius = resources.getDimensionPixelSize(DimenIds.wm_radius_default)
        val backgroundColor: Int = if (this.isEnabled) {
            ContextCompat.getColor(context, ColorIds.wm_cl_gray_background_content)
        } else {
            ContextCompat.getColor(context, ColorIds.wm_cl_gray_background)
        }

        val strokeColor: Int = ContextCompat.getColor(context, ColorIds.wm_cl_error)
        val strokeWidth = context.resources.getDimensionPixelSize(DimenIds.wm_pixel_default)
        gd.cornerRadius = radius.toFloat()
        gd.setColor(backgroundColor)
        if (isError) {
            gd.setStroke(strokeWidth, strokeColor)
        }
        return gd
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
