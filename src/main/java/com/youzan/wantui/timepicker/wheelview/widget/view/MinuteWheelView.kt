/*
 * Lists the minutes allowed for the config's current hour and stores each pick through setMinute.
 * The list is cut to the start or end minute only when year, month, day and hour all match the
 * range's start or end. updateData rebuilds the list and then keeps or moves the selection to
 * match the config's minute, so the list reflects the config only as of the last updateData call.
 * init runs it before selecting the stored minute.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.IndexResolver
import unnamed.PickerConfig

/**
 * 分钟选择控件
 */
class MinuteWheelView @JvmOverloads constructor(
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
        // Selection comes after updateData because indexOfValue scans the list it builds.
        setMinuteAndSelect(configCenter.getMinute(), false)
    }

    fun setMinuteValue(value: Int, position: Int) {
        configCenter.setMinute(value)
        updateData()
    }

    override fun onItemChanged(data: Any?, position: Int) {
        // A null item makes the cast to Number throw; a valid one is stored and the list rebuilt.
        setMinuteValue((data as Number).toInt(), position)
    }

    fun indexOfValue(value: Int): Int {
        // Returns the first matching position, or 0 when value is missing; for example, any minute
        // below startMinute on the start hour gives 0.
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

    fun setMinuteAndSelect(value: Int, isSmoothScroll: Boolean, duration: Int = 0) {
        configCenter.setMinute(value)
        // Selects value itself, so a minute absent from the list lands on position 0.
        selectValue(value, isSmoothScroll, duration)
    }

    fun updateData() {
        val obj = mutableListOf<Int>()
        // All eight checks must hold to get startMinute..endMinute. The start hour alone gets
        // startMinute..59, the end hour alone 0..endMinute, and any other hour 0..59. End minute
        // 30 on the end hour gives 0..30, 31 items.
        if (configCenter.getYear() == configCenter.getStartYear()
                && configCenter.getYear() == configCenter.getEndYear()
                && configCenter.getMonth() == configCenter.getEndMonth()
                && configCenter.getMonth() == configCenter.getStartMonth()
                && configCenter.getDay() == configCenter.getStartDay()
                && configCenter.getDay() == configCenter.getEndDay()
                && configCenter.getHour() == configCenter.getStartHour()
                && configCenter.getHour() == configCenter.getEndHour()) {
            for (minute in configCenter.getStartMinute()..configCenter.getEndMinute()) {
                obj.add(minute)
            }
        } else if (configCenter.getYear() == configCenter.getStartYear()
                && configCenter.getMonth() == configCenter.getStartMonth()
                && configCenter.getDay() == configCenter.getStartDay()
                && configCenter.getHour() == configCenter.getStartHour()) {
            for (minute in configCenter.getStartMinute()..59) {
                obj.add(minute)
            }
        } else {
            if (configCenter.getYear() == configCenter.getEndYear()
                    && configCenter.getMonth() == configCenter.getEndMonth()
                    && configCenter.getDay() == configCenter.getEndDay()
                    && configCenter.getHour() == configCenter.getEndHour()) {
                for (minute in 0..configCenter.getEndMinute()) {
                    obj.add(minute)
                }
            } else {
                for (minute in 0..59) {
                    obj.add(minute)
                }
            }
        }
        super.setData(obj as MutableList<Any>)
        if (data != null && selectedItemData != null) {
            // Returns while the selection still shows the config's minute. Otherwise the minute at
            // IndexResolver's index for it in the new list is written back and selected without
            // animation.
            if (selectedItemPosition <= data!!.size
                    && (selectedItemData as Number).toInt() == configCenter.getMinute()) {
                return
            }
            setMinuteAndSelect(
                    value = (data!![IndexResolver.resolveIndex(
                            configCenter.getMinute(),
                            obj
                    )] as Number).toInt(),
                    isSmoothScroll = false
            )
        }
    }

    override fun setData(obj: List<*>?) {
        // Always throws, so only updateData replaces the list.
        throw UnsupportedOperationException("You can not invoke setData method in " + MinuteWheelView::class.java.simpleName + ".")
    }

}
