/*
 * Shows a wheel of quarter numbers, 1 to 4, cut by the year and quarter bounds in a PickerConfig.
 * refreshData builds the list and re-selects when the shown quarter differs from the config.
 * setValueWithScroll stores the quarter and scrolls to the config's selected quarter. A user
 * change only stores the quarter and passes the event on to WheelView; it does not rebuild the
 * list.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.IndexResolver
import unnamed.PickerConfig

class QuarterWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, pickerConfig: PickerConfig? = null) : WheelView<Int>(context, attrs, defStyleAttr) {

    /**
     * Replaced in init by a passed pickerConfig before refreshData reads it.
     */
    var configCenter: PickerConfig = DefaultPickerConfig.config

    init {
        pickerConfig?.apply { configCenter = this }
        refreshData()
        setValueWithScroll(configCenter.selectedQuarter, false)
    }

    fun selectQuarter(quarter: Int, index: Int) {
        configCenter.quarter = quarter
        // Unlike the other integer wheels here, this forwards the change to WheelView's own
        // handler instead of rebuilding the list.
        super.onItemChanged(quarter, index)
    }

    /**
     * 选中项变化时更新配置
     */
    override fun onItemChanged(item: Any?, index: Int) {
        selectQuarter(item as Int, index)
    }

    fun indexOfValue(value: Int): Int {
        // First matching index, or 0 when the quarter is absent or the list is empty.
        for (i in 0 until data!!.size) {
            if (data!![i] == value) {
                return i
            }
        }
        return 0
    }


    fun scrollToValue(value: Int, smooth: Boolean, delay: Int) {
        val valueIndex = indexOfValue(value)
        setSelectedPosition(valueIndex, smooth, delay)
    }

    /**
     * 用于外部快速设置值
     */
    @JvmOverloads
    fun setValueWithScroll(value: Int, smooth: Boolean, delay: Int = 0) {
        configCenter.quarter = value
        scrollToValue(configCenter.selectedQuarter, smooth, delay)
    }


    fun refreshData() {
        val calendarList = ArrayList<Int>(1)

        // Example: bounds 2020 Q2 to 2022 Q3 give 2..4 when 2020 is selected, 1..3 for 2022 and
        // 1..4 for 2021; bounds within one year give minQuarter..maxQuarter.
        if (configCenter.minYear == configCenter.maxYear) {
            val minQuarter = configCenter.minQuarter
            val maxQuarter = configCenter.maxQuarter

            for (i in minQuarter..maxQuarter) {
                calendarList.add(i)
            }
        } else if (configCenter.minYear == configCenter.selectedYear) {
            val minQuarter = configCenter.minQuarter
            for (i in minQuarter..4) {
                calendarList.add(i)
            }
        } else if (configCenter.maxYear == configCenter.selectedYear) {
            val maxQuarter = configCenter.maxQuarter
            for (i in 1..maxQuarter) {
                calendarList.add(i)
            }
        } else {
            for (i in 1..4) {
                calendarList.add(i)
            }
        }

        super.setData(calendarList)
        if (data != null && selectedItemData != null) {
            // Re-selects when the position lies past the list size or the shown quarter differs
            // from the config's, using the index IndexResolver.resolveIndex returns.
            if (selectedItemPosition > data!!.size || selectedItemData!! as Int != configCenter.selectedQuarter) {
                setValueWithScroll(data!![IndexResolver.resolveIndex(configCenter.selectedQuarter, calendarList)], false)
            }
        }
    }

    override fun setData(list: List<*>?) {
        // Blocked so the list can only come from the config.
        throw UnsupportedOperationException("You can not invoke setData method in ${QuarterWheelView::class.java.simpleName}.")
    }
}
