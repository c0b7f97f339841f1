/*
 * Shows a wheel of month numbers whose range is cut from the year and month bounds in a
 * PickerConfig. refreshData rebuilds the list from that config and scrolls to a resolved entry
 * when the shown selection no longer matches it. setValueWithScroll writes the month into the
 * config, then scrolls to the config's selected month. A user change reaches onItemChanged, which
 * stores the month and rebuilds the list.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.IndexResolver
import unnamed.PickerConfig

class MonthWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, pickerConfig: PickerConfig? = null) : WheelView<Int>(context, attrs, defStyleAttr) {

    /**
     * Falls back to DefaultPickerConfig.config; the init block swaps in a passed pickerConfig
     * before any data is built.
     */
    var configCenter: PickerConfig = DefaultPickerConfig.config

    init {
        pickerConfig?.apply { configCenter = this }
        refreshData()
        setValueWithScroll(configCenter.selectedMonth, false)
    }

    fun selectMonth(month: Int, index: Int) {
        configCenter.month = month
        refreshData()
    }

    /**
     * 选中项变化时更新配置并刷新数据
     */
    override fun onItemChanged(item: Any?, index: Int) {
        selectMonth(item as Int, index)
    }

    fun indexOfValue(value: Int): Int {
        // Linear scan for the first match; a missing value or an empty list yields 0, and a null
        // data list throws.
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
        configCenter.month = value
        scrollToValue(configCenter.selectedMonth, smooth, delay)
    }

    fun refreshData() {
        val calendarList = ArrayList<Int>(1)
        val minMonth = configCenter.minMonth
        val maxMonth = configCenter.maxMonth

        // 当月没有被初始化的时候，
        if (configCenter.selectedMonth == 0) {
            // Zero lies outside 1..12, so the month is seeded with minMonth before the list is
            // built.
            configCenter.month = minMonth
        }

        // Example: bounds 2020-03 to 2022-05 give 3..12 when 2020 is selected, 1..5 for 2022 and
        // 1..12 for 2021; bounds within one year give minMonth..maxMonth.
        if (configCenter.minYear == configCenter.maxYear) {
            for (i in minMonth..maxMonth) {
                calendarList.add(i)
            }
        } else if (configCenter.minYear == configCenter.selectedYear) {
            for (i in minMonth..12) {
                calendarList.add(i)
            }
        } else if (configCenter.maxYear == configCenter.selectedYear) {
            for (i in 1..maxMonth) {
                calendarList.add(i)
            }
        } else {
            for (i in 1..12) {
                calendarList.add(i)
            }
        }
        super.setData(calendarList)

        if (data != null && selectedItemData != null) {
            // Re-selects when the position lies past the new list's size or the shown month
            // differs from the config, using the index IndexResolver.resolveIndex returns for the
            // new list.
            if (selectedItemPosition > data!!.size || selectedItemData!! as Int != configCenter.selectedMonth) {
                setValueWithScroll(data!![IndexResolver.resolveIndex(configCenter.selectedMonth, calendarList)], false)
            }
        }
    }

    override fun setData(list: List<*>?) {
        // Blocked so the list can only come from the config; this class calls super.setData
        // itself.
        throw UnsupportedOperationException("You can not invoke setData method in ${MonthWheelView::class.java.simpleName}.")
    }

}
