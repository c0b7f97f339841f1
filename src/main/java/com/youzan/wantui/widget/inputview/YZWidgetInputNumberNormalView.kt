/*
 * Plainest numeric input variant: it uses the shared number-input layout and the normal minimum
 * height, and adds nothing else to the adapter view it extends.
 */
package com.youzan.wantui.widget.inputview

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.widget.YZWidgetInputNumberAdapterView
import unnamed.DimenIds
import unnamed.LayoutIds

class YZWidgetInputNumberNormalView : YZWidgetInputNumberAdapterView {
    override fun getMinHeight(): Int = resources.getDimensionPixelSize(DimenIds.yz_widget_input_number_height_normal)


    override fun getLayoutId() : Int = LayoutIds.yz_widget_view_number_input

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
