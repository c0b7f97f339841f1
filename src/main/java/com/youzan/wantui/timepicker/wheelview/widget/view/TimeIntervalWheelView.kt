/*
 * Builds a wheel of times of day for the date held in a shared PickerConfig, spaced by its
 * interval in minutes. It keeps the config's hour and minute in step with the wheel. On
 * construction the list is built by loadItems and the config's time is selected; each later item
 * change writes the chosen hour and minute back into the config and rebuilds the list. The list
 * only reaches the base class through loadItems, because the public setData override refuses
 * outside data. Lookups by time go through findIndex, which falls back to the first item.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import java.util.Calendar
import unnamed.DefaultPickerConfig
import unnamed.PickerConfig
import unnamed.TimeWindow

 class TimeIntervalWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    pickerConfig: PickerConfig? = null
) : WheelView<Any>(context, attrs, defStyleAttr) {

    private val endIntervalMinute: Int
        get() = configCenter.startHour * 60 + configCenter.startMinute


    private val startIntervalMinute: Int
        get() = configCenter.startHour * 60 + configCenter.startMinute


    /**
     * The base wheel passes items as Any, so every item is expected to be a TimeWindow built by
     * loadItems.
     */
    override fun onItemChanged(item: Any?, position: Int) =
        applyItem(item as TimeWindow, position)

    /**
     * Rebuilding right after storing the choice lets the list reflect any config fields that
     * changed meanwhile; position is not used.
     */
    fun applyItem(item: TimeWindow, position: Int) {
        configCenter.hour = item.hour
        configCenter.minute = item.minute
        loadItems()
    }

    /**
     * Returns the position of the first item whose hour and minute both match, or 0 when none
     * does; throws if no data has been set.
     */
    fun findIndex(hour: Int, minute: Int): Int {
        data!!.forEachIndexed { index, _ ->
            (data!![index] as TimeWindow).takeIf {
                it.hour == hour && it.minute == minute
            }?.let { return index }
        }
        return 0
    }

    fun selectTime(hour: Int, minute: Int, smooth: Boolean, delay: Int) =
        selectItem(findIndex(hour, minute), smooth, delay)

    /**
     * Picks a start and an end instant on the config's day and steps between them; Calendar months
     * count from 0, hence month - 1, and seconds are 0 at the start and 59 at the end so an exact
     * end time is still reached.
     */
    fun loadItems() {
        val items = mutableListOf<TimeWindow>()

        with(Calendar.getInstance()) {
            var start: Long
            var end: Long

            // When the day is both the earliest and the latest allowed day, startHour:startMinute
            // and endHour:endMinute both bound the list.
            if (configCenter.year == configCenter.minYear
                && configCenter.year == configCenter.maxYear
                && configCenter.month == configCenter.minMonth
                && configCenter.month == configCenter.maxMonth
                && configCenter.day == configCenter.minDay
                && configCenter.day == configCenter.maxDay
            ) {

                set(
                    configCenter.year,
                    configCenter.month - 1,
                    configCenter.day,
                    configCenter.startHour,
                    configCenter.startMinute,
                    0
                )
                start = timeInMillis

                set(
                    configCenter.year,
                    configCenter.month - 1,
                    configCenter.day,
                    configCenter.endHour,
                    configCenter.endMinute,
                    59
                )
                end = timeInMillis
            } else {
                // Only the earliest allowed day: from the start time to 23:59:59.
                if (configCenter.year == configCenter.minYear
                    && configCenter.month == configCenter.minMonth
                    && configCenter.day == configCenter.minDay
                ) {

                    set(
                        configCenter.year,
                        configCenter.month - 1,
                        configCenter.day,
                        configCenter.startHour,
                        configCenter.startMinute,
                        0
                    )
                    start = timeInMillis

                    set(
                        configCenter.year,
                        configCenter.month - 1,
                        configCenter.day, 23, 59, 59
                    )
                    end = timeInMillis
                } else {
                    // Only the latest allowed day: from midnight to the end time; any other day
                    // covers the whole day.
                    if (configCenter.year == configCenter.maxYear
                        && configCenter.month == configCenter.maxMonth
                        && configCenter.day == configCenter.maxDay
                    ) {
                        set(
                            configCenter.year,
                            configCenter.month - 1,
                            configCenter.day,
                            0,
                            0,
                            0
                        )
                        start = timeInMillis
                        set(
                            configCenter.year,
                            configCenter.month - 1,
                            configCenter.day,
                            configCenter.endHour,
                            configCenter.endMinute,
                            59
                        )
                        end = timeInMillis
                    } else {
                        set(configCenter.year, configCenter.month - 1, configCenter.day, 0, 0, 0)
                        start = timeInMillis
                        set(
                            configCenter.year,
                            configCenter.month - 1,
                            configCenter.day,
                            23,
                            59,
                            59
                        )
                        end = timeInMillis
                    }
                }
            }

            //区间遍历
            for (i in start..end step configCenter.interval.toLong() * 60 * 1000) {
                // Each step moves the same Calendar to the next instant and reads its hour and
                // minute; interval must be positive, as a zero or negative step throws. For
                // example interval 30, start 9:00:00 and end 10:00:59 give 9:00, 9:30 and 10:00.
                timeInMillis = i
                items.add(
                    TimeWindow(
                        this[Calendar.HOUR_OF_DAY],
                        this[Calendar.MINUTE],
                        configCenter
                    )
                )
            }
        }

        // Calls the base setData directly because the override below throws.
        super.setData(items)
    }


    /**
     * Always throws, so callers can't replace the computed list.
     */
    override fun setData(data: List<*>?) {

        throw UnsupportedOperationException("You can not invoke setData method in ${TimeIntervalWheelView::class.java.simpleName}.")
    }

    /**
     * Stores the time in the config before selecting; if that time is not in the list, the first
     * item is selected while the config keeps the requested values.
     */
    @JvmOverloads
    fun setTime(hour: Int, minute: Int, smooth: Boolean, delay: Int = 0) {
        configCenter.hour = hour
        configCenter.minute = minute
        selectTime(hour, minute, smooth, delay)
    }

    /**
     * Shared config read by loadItems and written on item changes; replaced in init when one is
     * passed in.
     */
    var configCenter: PickerConfig = DefaultPickerConfig.DEFAULT

    /**
     * Order matters: the config must be set before loadItems, and the list must exist before
     * setTime, because findIndex reads data.
     */
    init {
        pickerConfig?.let { this.configCenter = it }
        loadItems()
        setTime(configCenter.hour, configCenter.minute, false)
    }

}
