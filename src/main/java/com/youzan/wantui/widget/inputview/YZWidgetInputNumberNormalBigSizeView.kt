/*
 * Uses the same number-input layout as the normal variant, but with the large minimum height and a
 * maximum auto-size text size taken from the big decorator text size dimension.
 */
package com.youzan.wantui.widget.inputview

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.widget.YZWidgetInputNumberAdapterView
import unnamed.DimenIds
import unnamed.LayoutIds

class YZWidgetInputNumberNormalBigSizeView : YZWidgetInputNumberAdapterView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getMinHeight(): Int = resources.getDimensionPixelSize(DimenIds.yz_widget_input_number_height_large)

    override fun getLayoutId() : Int = LayoutIds.yz_widget_view_number_input

    override val autoSizeMaxTextsizeTypePX: Int get() {
        // getDimensionPixelSize rounds to whole pixels, unlike the getDimensionPixelOffset call in
        // YZWidgetInputNumberBaseView.
        return resources.getDimensionPixelSize(DimenIds.yz_widget_input_number_decorator_text_size_big)
    }
}
