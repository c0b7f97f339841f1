/*
 * Lists every year-month pair between the config's lower and upper bounds, in order, as one wheel.
 * Picking an item writes its year and month into the shared PickerConfig and rebuilds the list.
 * Selection by value goes through findIndex, which falls back to the first item, and data can only
 * come from loadItems because the public setData override throws.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.PickerConfig
import unnamed.YearMonthItem

 class YearMonthWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    pickerConfig: PickerConfig? = null
) : WheelView<Any>(context, attrs, defStyleAttr) {


    var configCenter: PickerConfig = DefaultPickerConfig.DEFAULT

    /**
     * Config first, then the list, then the selection, because findIndex reads data.
     */
    init {
        if (null != pickerConfig) {
            this.configCenter = pickerConfig
        }
        loadItems()
        setYearMonth(configCenter.year, configCenter.month, false)
    }

    override fun onItemChanged(item: Any?, position: Int) =
        applyItem(item as YearMonthItem, position)

    fun applyItem(item: YearMonthItem, position: Int) {
        configCenter.year = item.year
        configCenter.month = item.month
        loadItems()
    }

    /**
     * find the right item from data list
     * @param year [Int]
     * @param month [Int]
     * @return [Int] the target index
     */
    fun findIndex(year: Int, month: Int): Int {
        // Index of the first matching pair, else 0; throws if data is null.
        data!!.forEachIndexed { index, _ ->
            if ((data!![index] as YearMonthItem).year == year && (data!![index] as YearMonthItem).month == month) return index
        }
        return 0
    }

    /**
     * update view from config
     */
    fun loadItems() {
        val items = mutableListOf<YearMonthItem>()
        for (i in configCenter.minYear..configCenter.maxYear) {
            // Only the first year starts at minMonth and only the last year stops at maxMonth;
            // years in between cover 1 to 12. For example minMonth 11 in one year and maxMonth 2
            // in the next give 11, 12, 1 and 2, and a minYear above maxYear gives an empty list.
            for (j in (if (i == configCenter.minYear) configCenter.minMonth else 1)..(if (i == configCenter.maxYear) configCenter.maxMonth else 12)) {
                items.add(YearMonthItem(i, j))
            }
        }
        super.setData(items)
    }

    /**
     * Always throws, so only loadItems sets the list.
     */
    override fun setData(data: List<*>?) =
        throw UnsupportedOperationException("You can not invoke setData method in ${YearMonthWheelView::class.java.simpleName}.")

    @JvmOverloads
    fun setYearMonth(year: Int, month: Int, smooth: Boolean, delay: Int = 0) =
        selectYearMonth(year, month, smooth, delay)

    /**
     * select the year and the month
     * @param year [Int]
     * @param month [Int]
     * @param smooth [Boolean]
     * @param delay [Int]
     */
    fun selectYearMonth(year: Int, month: Int, smooth: Boolean, delay: Int) =
        selectItem(findIndex(year, month), smooth, delay)


}
