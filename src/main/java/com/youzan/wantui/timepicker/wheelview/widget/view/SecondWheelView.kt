/*
 * Shows a wheel of seconds, 0 to 59, cut by the full year-to-hour bounds in a PickerConfig.
 * refreshData narrows the range only when the selected year, month, day and hour sit on a bound.
 * It then re-selects if the shown second differs from the config. setValueWithScroll stores the
 * second and scrolls straight to the given value. A user change stores the second and rebuilds the
 * list.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.IndexResolver
import unnamed.PickerConfig

class SecondWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, pickerConfig: PickerConfig? = null) : WheelView<Int>(context, attrs, defStyleAttr) {

    /**
     * Replaced in init by a passed pickerConfig before refreshData reads it.
     */
    var configCenter: PickerConfig = DefaultPickerConfig.config

    init {
        pickerConfig?.apply { configCenter = this }
        refreshData()
        setValueWithScroll(configCenter.selectedSecond, false)
    }

    fun selectSecond(second: Int, index: Int) {
        configCenter.second = second
        refreshData()
    }

    /**
     * 选中项变化时更新配置并刷新数据
     */
    override fun onItemChanged(item: Any?, index: Int) {
        selectSecond(item as Int, index)
    }

    fun indexOfValue(value: Int): Int {
        // First matching index, or 0 when the second is absent or the list is empty.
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
        configCenter.second = value
        // Scrolls to the value passed in, not to the config's selected second read back as the
        // month and quarter wheels do.
        scrollToValue(value, smooth, delay)
    }


    fun refreshData() {
        val calendarList = ArrayList<Int>()
        //判断年，月，日，时是否相同
        if (configCenter.selectedYear == configCenter.minYear && configCenter.selectedYear == configCenter.maxYear &&
                configCenter.selectedMonth == configCenter.maxMonth && configCenter.selectedMonth == configCenter.minMonth &&
                configCenter.selectedDay == configCenter.minDay && configCenter.selectedDay == configCenter.maxDay &&
                configCenter.selectedHour == configCenter.minHour && configCenter.selectedHour == configCenter.maxHour) {
            // This branch must come first: a selection on both bounds would otherwise match the
            // min-only branch and ignore maxSecond.
            val minSecond = configCenter.minSecond
            val maxSecond = configCenter.maxSecond
            for (i in minSecond..maxSecond) {
                calendarList.add(i)
            }
        } else if (configCenter.selectedYear == configCenter.minYear && configCenter.selectedMonth == configCenter.minMonth &&
                configCenter.selectedDay == configCenter.minDay && configCenter.selectedHour == configCenter.minHour) {
            val minSecond = configCenter.minSecond
            // Example: with the selection on the lower bound only and minSecond 30, the list is
            // 30..59.
            for (i in minSecond..59) {
                calendarList.add(i)
            }
        } else if (
                configCenter.selectedYear == configCenter.maxYear && configCenter.selectedMonth == configCenter.maxMonth &&
                configCenter.selectedDay == configCenter.maxDay && configCenter.selectedHour == configCenter.maxHour) {
            val maxSecond = configCenter.maxSecond
            // On the upper bound only, with maxSecond 15, the list is 0..15.
            for (i in 0..maxSecond) {
                calendarList.add(i)
            }
        } else {
            for (i in 0..59) {
                calendarList.add(i)
            }
        }

        super.setData(calendarList)

        if (data != null && selectedItemData != null) {
            // Re-selects when the position lies past the list size or the shown second differs
            // from the config's, using the index IndexResolver.resolveIndex returns.
            if (selectedItemPosition > data!!.size || selectedItemData!! as Int != configCenter.selectedSecond) {
                setValueWithScroll(data!![IndexResolver.resolveIndex(configCenter.selectedSecond, calendarList)], false)
            }
        }

    }

    override fun setData(list: List<*>?) {
        // Blocked so the list can only come from the config; refreshData calls super.setData
        // itself.
        throw UnsupportedOperationException("You can not invoke setData method in ${SecondWheelView::class.java.simpleName}.")
    }

}
