/*
 * Lists the days of the config's year and month and writes each picked day back into the
 * PickerConfig. The list is cut to the start or end day when that month is the range's start or
 * end month. updateData rebuilds the list and then keeps or moves the selection to match the
 * config's day. When the hour and minute wheels share this PickerConfig, the day written here is
 * what their updateData compares against.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.IndexResolver
import unnamed.PickerConfig
import java.util.Calendar

/**
 * 天选择控件
 */
class DayWheelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        pickerConfig: PickerConfig? = null
) : WheelView<Any>(context, attrs, defStyleAttr) {

    private val calendar = Calendar.getInstance()

    var configCenter: PickerConfig =
            DefaultPickerConfig.defaultConfig

    init {
        if (null != pickerConfig) {
            configCenter = pickerConfig
        }
        // configCenter must be settled before updateData reads it; calendar, declared above,
        // already exists at this point.
        updateData()
        setDayAndSelect(configCenter.getDay(), false)
    }

    fun setDayValue(value: Int, position: Int) {
        configCenter.setDay(value)
        updateData()
    }

    override fun onItemChanged(data: Any?, position: Int) {
        setDayValue((data as Number).toInt(), position)
    }

    /**
     * Returns the first position holding value, or 0 if it is absent; for the list 10..30 and
     * value 15 it returns 5.
     */
    fun indexOfValue(value: Int): Int {
        for (day in 0..data!!.size - 1) {
            if ((data!![day] as Number).toInt() == value) {
                return day
            }
        }
        return 0
    }

    fun selectValue(value: Int, isSmoothScroll: Boolean, duration: Int) {
        setSelectedItemPosition(indexOfValue(value), isSmoothScroll, duration)
    }

    fun setDayAndSelect(value: Int, isSmoothScroll: Boolean, duration: Int = 0) {
        configCenter.setDay(value)
        selectValue(configCenter.getDay(), isSmoothScroll, duration)
    }

    fun updateData() {
        calendar[Calendar.YEAR] = configCenter.getYear()
        calendar[Calendar.MONTH] = configCenter.getMonth() - 1
        calendar[Calendar.DATE] = 1
        // Rolling DATE back from 1 wraps to the month's last day without changing the month, so a
        // 30-day month gives monthEnd 30. MONTH above is the config month minus 1 because Calendar
        // counts months from 0.
        calendar.roll(Calendar.DATE, -1)
        val monthEnd = calendar[Calendar.DATE]
        val obj = mutableListOf<Int>()
        // The month must be both the start and the end month to get startDay..endDay. Otherwise
        // the start month runs startDay..monthEnd, the end month 1..endDay, and any other month
        // 1..monthEnd. Start day 10 in a 30-day month gives 10..30, 21 items.
        if (configCenter.getYear() == configCenter.getStartYear()
                && configCenter.getYear() == configCenter.getEndYear()
                && configCenter.getMonth() == configCenter.getEndMonth()
                && configCenter.getMonth() == configCenter.getStartMonth()) {
            for (day in configCenter.getStartDay()..configCenter.getEndDay()) {
                obj.add(day)
            }
        } else if (configCenter.getYear() == configCenter.getStartYear()
                && configCenter.getMonth() == configCenter.getStartMonth()) {
            for (day in configCenter.getStartDay()..monthEnd) {
                obj.add(day)
            }
        } else if (configCenter.getYear() == configCenter.getEndYear()
                && configCenter.getMonth() == configCenter.getEndMonth()) {
            for (day in 1..configCenter.getEndDay()) {
                obj.add(day)
            }
        } else {
            for (day in 1..monthEnd) {
                obj.add(day)
            }
        }

        super.setData(obj as MutableList<Any>)

        if (data != null && selectedItemData != null) {
            // Keeps the selection while it still shows the config's day. Otherwise the day at
            // IndexResolver's index for it in the new list is written back and selected without
            // animation.
            if (selectedItemPosition <= data!!.size
                    && (selectedItemData as Number).toInt() == configCenter.getDay()) {
                return
            }
            setDayAndSelect(
                    value = (data!![IndexResolver.resolveIndex(
                            configCenter.getDay(),
                            obj
                    )] as Number).toInt(),
                    isSmoothScroll = false
            )
        }
    }

    override fun setData(obj: List<*>?) {
        // Always throws, so only updateData replaces the list.
        throw UnsupportedOperationException("You can not invoke setData method in " + DayWheelView::class.java.simpleName + ".")
    }

}
