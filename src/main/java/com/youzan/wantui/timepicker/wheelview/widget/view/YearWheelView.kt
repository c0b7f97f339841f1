/*
 * Shows each year from minYear to maxYear of a shared PickerConfig, one item per year. Picking an
 * item stores it as the config year and rebuilds the list. Selection maps a year to its index by
 * subtracting minYear.
 */
package com.youzan.wantui.timepicker.wheelview.widget.view

import android.content.Context
import android.util.AttributeSet
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import unnamed.DefaultPickerConfig
import unnamed.PickerConfig

class YearWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    pickerConfig: PickerConfig? = null
) : WheelView<Int>(context, attrs, defStyleAttr) {

    var configCenter: PickerConfig = DefaultPickerConfig.DEFAULT


    init {
        if (null != pickerConfig) {
            this.configCenter = pickerConfig
        }
        loadItems()
        selectYearInRange(configCenter.year, false)
    }

    fun selectYearInRange(year: Int, smooth: Boolean, delay: Int = 0) {
        // Years outside the allowed range are ignored, and no selection is made.
        if (configCenter.minYear <= year && configCenter.maxYear >= year)
            selectYear(year, smooth, delay)
    }

    override fun onItemChanged(item: Any?, position: Int) =
        setYear(item as Int, position)

    fun setYear(year: Int, position: Int) {
        configCenter.year = year
        loadItems()
    }

    /**
     * Works because the items are consecutive years starting at minYear, so minYear + 3 sits at
     * index 3.
     */
    fun selectYear(year: Int, smooth: Boolean, delay: Int) =
        selectItem(year - configCenter.minYear, smooth, delay)


    fun loadItems() {
        val items = mutableListOf<Int>()
        (configCenter.minYear..configCenter.maxYear).forEach { items.add(it) }
        super.setData(items)
    }

    /**
     * Always throws; only loadItems sets the data.
     */
    override fun setData(data: List<*>?) =
        throw UnsupportedOperationException("You can not invoke setData method in ${YearWheelView::class.java.simpleName}.")

}
