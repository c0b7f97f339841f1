/*
 * Lists the hours allowed for the config's current day and stores each pick through setHour. The
 * list is cut to the start or end hour when that day is the range's start or end day. updateData
 * rebuilds the list from the config's year, month and day, then keeps or moves the selection to
 * match the config's hour. init runs it before selecting the stored hour so the lookup has a list
 * to search.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.IndexResolver
import unnamed.PickerConfig

/**
 * 小时选择控件
 */
class HourWheelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        pickerConfig: PickerConfig? = null
) : WheelView<Any>(context, attrs, defStyleAttr) {

    var configCenter: PickerConfig =
            DefaultPickerConfig.defaultConfig

    init {
        if (null != pickerConfig) {
            configCenter = pickerConfig
        }
        updateData()
        setHourAndSelect(configCenter.getHour(), false)
    }

    fun setHourValue(value: Int, position: Int) {
        configCenter.setHour(value)
        updateData()
    }

    override fun onItemChanged(data: Any?, position: Int) {
        // A null item makes the cast to Number throw.
        setHourValue((data as Number).toInt(), position)
    }

    fun indexOfValue(value: Int): Int {
        // Returns the first matching position, or 0 when value is missing.
        for (absoluteHour in 0 until data!!.size) {
            if ((data!![absoluteHour] as Number).toInt() == value) {
                return absoluteHour
            }
        }
        return 0
    }

    fun selectValue(value: Int, isSmoothScroll: Boolean, duration: Int) {
        setSelectedItemPosition(indexOfValue(value), isSmoothScroll, duration)
    }

    fun setHourAndSelect(value: Int, isSmoothScroll: Boolean, duration: Int = 0) {
        configCenter.setHour(value)
        // Selects value itself rather than re-reading the config, so a value absent from the list
        // lands on position 0.
        selectValue(value, isSmoothScroll, duration)
    }

    fun updateData() {
        val obj = mutableListOf<Int>()
        // All six checks must hold, with the day being both the start and the end day, to get
        // startHour..endHour. The start day alone gets startHour..23, the end day alone
        // 0..endHour, and any other day 0..23. Start hour 9 on the start day gives 9..23, 15
        // items.
        if (configCenter.getYear() == configCenter.getStartYear()
                && configCenter.getYear() == configCenter.getEndYear()
                && configCenter.getMonth() == configCenter.getEndMonth()
                && configCenter.getMonth() == configCenter.getStartMonth()
                && configCenter.getDay() == configCenter.getStartDay()
                && configCenter.getDay() == configCenter.getEndDay()) {
            for (hour in configCenter.getStartHour()..configCenter.getEndHour()) {
                obj.add(hour)
            }
        } else if (configCenter.getYear() == configCenter.getStartYear()
                && configCenter.getMonth() == configCenter.getStartMonth()
                && configCenter.getDay() == configCenter.getStartDay()) {
            for (hour in configCenter.getStartHour()..23) {
                obj.add(hour)
            }
        } else {
            if (configCenter.getYear() == configCenter.getEndYear()
                    && configCenter.getMonth() == configCenter.getEndMonth()
                    && configCenter.getDay() == configCenter.getEndDay()) {
                for (hour in 0..configCenter.getEndHour()) {
                    obj.add(hour)
                }
            } else {
                for (hour in 0..23) {
                    obj.add(hour)
                }
            }
        }

        super.setData(obj as MutableList<Any>)

        if (data != null && selectedItemData != null) {
            // Returns while the selection still shows the config's hour. Otherwise the hour at
            // IndexResolver's index for it in the new list is written back and selected without
            // animation.
            if (selectedItemPosition <= data!!.size
                    && (selectedItemData as Number).toInt() == configCenter.getHour()) {
                return
            }
            setHourAndSelect(
                    value = (data!![IndexResolver.resolveIndex(
                            configCenter.getHour(),
                            obj
                    )] as Number).toInt(),
                    isSmoothScroll = false
            )
        }
    }

    override fun setData(obj: List<*>?) {
        // Always throws, so only updateData replaces the list.
        throw UnsupportedOperationException("You can not invoke setData method in " + HourWheelView::class.java.simpleName + ".")
    }

}
