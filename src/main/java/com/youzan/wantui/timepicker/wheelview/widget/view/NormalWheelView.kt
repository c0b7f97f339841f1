/*
 * Shows a wheel of plain strings that callers fill through setItems and select by value. The init
 * block starts with an empty list, so the first selection falls to index 0.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView

class NormalWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WheelView<String>(context, attrs, defStyleAttr) {

    init {
        setItems(arrayListOf())
        selectValue(selectedItemData ?: "", false)
    }

    /**
     * 用于外部快速设置值位置
     */
    @JvmOverloads
    fun selectValue(value: String, smooth: Boolean, delay: Int = 0) {
        scrollToValue(value, smooth, delay)
    }

    fun indexOfValue(value: String?): Int {
        // Returns the first index whose item equals value; no match, a null value or an empty list
        // gives 0, and a null data list throws.
        for (i in 0 until data!!.size) {
            if (data!![i] == value) {
                return i
            }
        }
        return 0
    }

    fun setItems(items: List<String>) {
        super.setData(items)
    }

    fun scrollToValue(value: String?, smooth: Boolean, delay: Int) {
        val valueIndex = indexOfValue(value)
        setSelectedPosition(valueIndex, smooth, delay)
    }

    override fun setData(list: List<*>?) {
        // Blocked so items only enter as strings through setItems.
        throw UnsupportedOperationException("You can not invoke setData method in ${NormalWheelView::class.java.simpleName}.")
    }
}
