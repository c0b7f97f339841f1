/*
 * Shows the weeks of the config's selected year as a wheel, limited by minWeek and maxWeek where
 * that year is the first or last allowed year. Selecting an item writes its week into the shared
 * PickerConfig and rebuilds the list. After each rebuild the selection is kept if it still matches
 * the config; otherwise a week found through IndexResolver is selected. Selection runs through
 * setWeek, selectWeek and findIndex, which falls back to the first item, and outside callers can't
 * set data because the setData override throws.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.IndexResolver
import unnamed.PickerConfig
import unnamed.WeekCalendar
import unnamed.WeekItem

 class WeekWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    pickerConfig: PickerConfig? = null
) : WheelView<Any>(context, attrs, defStyleAttr) {

    var configCenter: PickerConfig = DefaultPickerConfig.DEFAULT

    /**
     * The config has to be assigned before loadItems runs, and the list must exist before setWeek
     * searches it.
     */
    init {
        if (null != pickerConfig) {
            this.configCenter = pickerConfig
        }
        loadItems()
        setWeek(configCenter.week)
    }

    override fun onItemChanged(item: Any?, position: Int) =
        applyItem(item as WeekItem, position)

    fun setSelectedWeek(week: Int) = setWeek(week)

    /**
     * The config week is updated first so the check at the end of loadItems compares against the
     * chosen week; position is unused.
     */
    fun applyItem(item: WeekItem, position: Int) {
        configCenter.week = item.week
        loadItems()
    }

    /**
     * find the right item from data list
     * @param week [Int]
     * @return [Int] the target index
     */
    fun findIndex(week: Int): Int {
        // Returns the index of the first item with that week number, else 0; throws if data is
        // null.
        data!!.forEachIndexed { index, _ ->
            if ((data!![index] as WeekItem).week == week) return index
        }
        return 0
    }

    /**
     * update view from config
     */
    fun loadItems() {
        val items = mutableListOf<WeekItem>()

        // Upper bound of the range when the selected year is not the last allowed year.
        val weeksInSelectedYear = WeekCalendar.weeksInYear(configCenter.year)

        //只存在一年，周在函数间隔中
        if (configCenter.minYear == configCenter.maxYear) {
            // With a single allowed year both bounds apply, so minWeek 10 and maxWeek 20 give 11
            // items.
            for (i in configCenter.minWeek..configCenter.maxWeek) {
                items.add(
                    WeekItem(
                        i,
                        WeekCalendar.startDate(configCenter.year, i),
                        WeekCalendar.endDate(configCenter.year, i)
                    )
                )
            }
        } else if (configCenter.minYear == configCenter.year) {
            //只存在最早的一年
            for (i in configCenter.minWeek..weeksInSelectedYear) {
                // In the first allowed year the list runs from minWeek to that year's last week,
                // so minWeek 10 in a 52-week year gives weeks 10 to 52.
                items.add(
                    WeekItem(
                        i,
                        WeekCalendar.startDate(configCenter.year, i),
                        WeekCalendar.endDate(configCenter.year, i)
                    )
                )
            }
        } else if (configCenter.maxYear == configCenter.year) {
            //只存在最晚的一年
            for (i in 1..configCenter.maxWeek) {
                // In the last allowed year the list runs from week 1 to maxWeek.
                items.add(
                    WeekItem(
                        i,
                        WeekCalendar.startDate(configCenter.year, i),
                        WeekCalendar.endDate(configCenter.year, i)
                    )
                )
            }
        } else {
            // Any year in between gets all of its weeks.
            for (i in 1..weeksInSelectedYear) {
                items.add(
                    WeekItem(
                        i,
                        WeekCalendar.startDate(configCenter.year, i),
                        WeekCalendar.endDate(configCenter.year, i)
                    )
                )
            }
        }
        super.setData(items)

        // Keeps the selection when its position is within the list size and its week equals the
        // config week; otherwise it selects the week of the item at the index IndexResolver
        // returns for the config week.
        if (null != data && null != selectedItemData) {
            if (selectedItemPosition <= data!!.size && (selectedItemData as WeekItem).week == configCenter.week) {
                //week valid and week item not changed
            } else
                setWeek((data!![IndexResolver.resolveIndex<WeekItem>(configCenter.week, items)] as WeekItem).week)
        }
    }

    /**
     * Always throws; the list is only filled by loadItems.
     */
    override fun setData(data: List<*>?) =
        throw UnsupportedOperationException("You can not invoke setData method in ${WeekWheelView::class.java.simpleName}.")

    /**
     * Selects without animation and with no delay by default, and does not write the week into the
     * config.
     */
    @JvmOverloads
    fun setWeek(week: Int, smooth: Boolean = false, delay: Int = 0) {
        selectWeek(week, smooth, delay)
    }

    /**
     * select the week
     * @param week [Int]
     * @param smooth [Boolean]
     * @param delay [Int]
     */
    fun selectWeek(week: Int, smooth: Boolean, delay: Int) {
        // A week that is not in the list selects the first item.
        selectItem(findIndex(week), smooth, delay)
    }

}
