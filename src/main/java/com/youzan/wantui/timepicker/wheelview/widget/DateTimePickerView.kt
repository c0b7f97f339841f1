/*
 * Builds a date and time picker from a row of wheel columns whose kinds depend on the current
 * DateSelectType held in the shared PickerConfig. Picking a type through the segmented group,
 * through the config-driven tabs or through setSelectType writes configCenter.selectType. It then
 * recomputes the ordered WheelType list and recreates every wheel inside the wheel container. Each
 * wheel gets the same configCenter and the same change listener, so scrolling one wheel reloads
 * every wheel field that is non-null. Child views are found through a lazily built id-to-view
 * cache, and confirm and cancel taps are forwarded to an optional listener.
 */
package com.youzan.wantui.timepicker.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.youzan.wantui.timepicker.wheelview.base.WheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.DayWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.HourWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.MinuteWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.MonthWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.QuarterWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.SecondWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.TimeIntervalWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.WeekWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.YearMonthWheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.YearWheelView
import com.youzan.wantui.widget.SegmentedGroup
import com.youzan.wantui.widget.Tabs

import unnamed.DateSelectType
import unnamed.DefaultPickerConfig
import unnamed.LayoutRes4
import unnamed.PickerConfig
import unnamed.ResourceIds4
import unnamed.WheelType

/**
 * JvmOverloads produces the constructor overloads used by layout inflation and Java callers. A
 * non-null pickerConfig replaces the default configCenter and also turns on the tab strip built in
 * init.
 */
class DateTimePickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        pickerConfig: PickerConfig? = null
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Ordered list of columns to build. updateWheelTypes clears and refills it, and
     * updateWheelViews adds wheels in this order, so index 0 is the leftmost column.
     */
    private var wheelTypes: ArrayList<WheelType> = ArrayList()

    /**
     * Created on first lookup by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Each field holds the most recently built wheel of its kind and is read by
     * wheelChangeListener and the year wheel's listener. Rebuilding the container replaces the
     * fields it creates but never sets the others back to null.
     */
    var yearWheelView: YearWheelView? = null
    var monthWheelView: MonthWheelView? = null
    var dayWheelView: DayWheelView? = null
    var quarterWheelView: QuarterWheelView? = null
    var hourWheelView: HourWheelView? = null
    var minuteWheelView: MinuteWheelView? = null
    var secondWheelView: SecondWheelView? = null
    var weekWheelView: WeekWheelView? = null
    var timeIntervalWheelView: TimeIntervalWheelView? = null
    var yearMonthWheelView: YearMonthWheelView? = null

    /**
     * 配置中心
     */
    var configCenter: PickerConfig = DefaultPickerConfig.config

    /**
     * 确定取消按钮监听
     */
    var bottomBtnClickListener: BottomBtnClickListener? = null

    /**
     * 滚动监听
     */
    private val wheelChangeListener = object : WheelView.OnItemSelectedChangeListener {
        // Runs whenever any wheel reports a selection change. It calls each non-null wheel's own
        // reload method in a fixed order: year, month, day, quarter, week, hour, minute, second,
        // interval, then year-month.
        override fun onItemSelectedChange() {
            //同步所有的wheelView
            yearWheelView?.loadItems()
            monthWheelView?.refreshData()
            dayWheelView?.updateData()
            quarterWheelView?.refreshData()
            weekWheelView?.loadItems()
            hourWheelView?.updateData()
            minuteWheelView?.updateData()
            secondWheelView?.refreshData()
            timeIntervalWheelView?.loadItems()
            yearMonthWheelView?.loadItems()
        }
    }

    init {
        // This override must happen before setSelectType at the end of init, because that call
        // writes selectType into whatever configCenter is then.
        if (pickerConfig != null) {
            configCenter = pickerConfig
        }

        // Inflating with this as root attaches the layout's children to this view. Every
        // findCachedView call below depends on those children existing.
        LayoutInflater.from(context).inflate(LayoutRes4.date_time_picker_view, this)

        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).removeAllViews()

        (findCachedView(ResourceIds4.tv_confirm) as TextView).setOnClickListener { bottomBtnClickListener?.onConfirm() }
        (findCachedView(ResourceIds4.tv_cancel) as TextView).setOnClickListener { bottomBtnClickListener?.onCancel() }
        // Four labels are shown, while the listener below maps checked ids 1 to 7 to select types.
        // Any other id leaves the current type unchanged.
        val nDateSelect = (findCachedView(ResourceIds4.segmented_group) as SegmentedGroup).apply { setTab("日", "周", "月", "季度") }
        nDateSelect.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                1 -> dispatchSelectType(this, DateSelectType.SELECT_TYPE_YEAR_MONTH_DAY)
                2 -> dispatchSelectType(this, DateSelectType.SELECT_TYPE_YEAR_WEEK)
                3 -> dispatchSelectType(this, DateSelectType.SELECT_TYPE_YEAR_MONTH)
                4 -> dispatchSelectType(this, DateSelectType.SELECT_TYPE_YEAR_QUARTER)
                5 -> dispatchSelectType(this, DateSelectType.SELECT_TYPE_HOUR_MINUTE_SECOND)
                6 -> dispatchSelectType(this, DateSelectType.SELECT_TYPE_HOUR_MINUTE)
                7 -> dispatchSelectType(this, DateSelectType.SELECT_TYPE_YEARMONTH_INTERVAL)
            }
        }

        // Tabs are built only when a config was passed in and it has tab items. At this point
        // configCenter is that same config. Each pair's first value must be a String and its
        // second a DateSelectType, or the cast throws during construction.
        if (pickerConfig != null && pickerConfig.tabItems.isNotEmpty()) {
            for (i in 0 until configCenter.tabItems.size) {
                // Storing the type as the tab's tag lets onTabSelected recover it without a
                // separate lookup table.
                val p = configCenter.tabItems[i]
                val title = p.first as String
                val type = p.second as DateSelectType
                (findCachedView(ResourceIds4.tabs) as Tabs).addTab(title)
                (findCachedView(ResourceIds4.tabs) as Tabs).getTabAt(i)?.tag = type
            }
            (findCachedView(ResourceIds4.tabs) as Tabs).addOnTabSelectedListener(object : Tabs.OnTabSelectedListener {
                override fun onTabUnselected(tab: Tabs.Tab) {

                }

                override fun onTabSelected(tab: Tabs.Tab) {
                    // The safe cast means a tab whose tag is not a DateSelectType is ignored
                    // rather than crashing.
                    val type = tab.tag as? DateSelectType
                    if (type != null) {
                        dispatchSelectType(this@DateTimePickerView, type)
                    }
                }

                override fun onTabReselected(tab: Tabs.Tab) {

                }
            })
        }

        // Builds the first set of wheels. It runs last so the button, segment and tab listeners
        // are already attached.
        setSelectType(configCenter.selectType)
    }

    companion object {
        /**
         * Static forwarder for Java callers that does nothing beyond calling setSelectType on the
         * given view.
         */
        @JvmStatic
        fun dispatchSelectType(view: DateTimePickerView, type: DateSelectType) {
            view.setSelectType(type)
        }
    }


    /**
     * Stores the type first, because updateWheelTypes reads it back from configCenter. Every call
     * recreates all wheels, even when the type has not changed.
     */
    fun setSelectType(type: DateSelectType) {
        configCenter.selectType = type
        updateWheelTypes()
    }

    /**
     * Sets the visibility of the segmented group, the tab strip and the button row from
     * configCenter. It then empties the wheel container and adds one new wheel per wheelTypes
     * entry. Widths are 0 with a weight, so columns split the container by weight.
     */
    fun updateWheelViews() {
        if (configCenter.isShowSegmentedGroup) {
            (findCachedView(ResourceIds4.segmented_group) as SegmentedGroup).visibility = VISIBLE
        } else {
            (findCachedView(ResourceIds4.segmented_group) as SegmentedGroup).visibility = GONE
        }

        if (configCenter.tabItems.isNotEmpty()) {
            (findCachedView(ResourceIds4.tabs) as Tabs).visibility = VISIBLE
        } else {
            (findCachedView(ResourceIds4.tabs) as Tabs).visibility = GONE
        }

        if (configCenter.isShowButtons) {
            (findCachedView(ResourceIds4.button_layout) as RelativeLayout).visibility = VISIBLE
        } else {
            (findCachedView(ResourceIds4.button_layout) as RelativeLayout).visibility = GONE
        }

        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).removeAllViews()

        for (type in wheelTypes) {
            when (type) {
                WheelType.YEAR -> {
                    YearWheelView(context, null, 0, configCenter).also {
                        yearWheelView = it
                        // Each numeric wheel is given the two-digit format and its Chinese unit
                        // suffix before it is attached.
                        it.integerNeedFormat = "%02d"
                        it.unitStr = "年"
                        // Besides the shared change listener, a year selection also refreshes the
                        // month wheel directly, so months follow the chosen year even before the
                        // shared listener fires.
                        it.onItemSelectedListener = object : WheelView.OnItemSelectedListener<Int> {
                            override fun onItemSelected(wheelView: WheelView<Int>, data: Int, position: Int) {
                                monthWheelView?.refreshData()
                            }
                        }
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                WheelType.MONTH -> {
                    MonthWheelView(context, null, 0, configCenter).also {
                        monthWheelView = it
                        it.integerNeedFormat = "%02d"
                        it.unitStr = "月"
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                // Weight 3 gives the week column three times the width of a weight-1 column. For
                // year plus week, the split is 1:3, so the week wheel takes 75% of the width. No
                // format or unit is set on this wheel.
                WheelType.WEEK -> {
                    WeekWheelView(context, null, 0, configCenter).also {
                        weekWheelView = it
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f))
                    }
                }

                WheelType.DAY -> {
                    DayWheelView(context, null, 0, configCenter).also {
                        dayWheelView = it
                        it.integerNeedFormat = "%02d"
                        it.unitStr = "日"
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                WheelType.QUARTER -> {
                    QuarterWheelView(context, null, 0, configCenter).also {
                        quarterWheelView = it
                        it.integerNeedFormat = "%02d"
                        it.unitStr = "季度"
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                WheelType.HOUR -> {
                    HourWheelView(context, null, 0, configCenter).also {
                        hourWheelView = it
                        it.integerNeedFormat = "%02d"
                        it.unitStr = "时"
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                WheelType.MINUTE -> {
                    MinuteWheelView(context, null, 0, configCenter).also {
                        minuteWheelView = it
                        it.integerNeedFormat = "%02d"
                        it.unitStr = "分"
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                WheelType.SECOND -> {
                    SecondWheelView(context, null, 0, configCenter).also {
                        secondWheelView = it
                        it.integerNeedFormat = "%02d"
                        it.unitStr = "秒"
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                // Like WEEK and YEARMONTH, this wheel gets no number format or unit.
                WheelType.INTERVAL -> {
                    TimeIntervalWheelView(context, null, 0, configCenter).also {
                        timeIntervalWheelView = it
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                WheelType.YEARMONTH -> {
                    YearMonthWheelView(context, null, 0, configCenter).also {
                        yearMonthWheelView = it
                        it.onItemSelectedChangeListener = wheelChangeListener
                        (findCachedView(ResourceIds4.wheel_container) as LinearLayout).addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Maps the current select type to an ordered column list and then rebuilds the views. For
     * example, SELECT_TYPE_YEARMONTH_INTERVAL gives YEARMONTH, DAY and INTERVAL, three weight-1
     * columns that each take a third of the width.
     */
    fun updateWheelTypes() {
        // Clearing is required. Without it, columns from the previous type would stay in the list
        // and be built again next to the new ones.
        wheelTypes.clear()
        when (configCenter.selectType) {

            DateSelectType.SELECT_TYPE_YEAR_MONTH_DAY -> {
                wheelTypes.add(WheelType.YEAR)
                wheelTypes.add(WheelType.MONTH)
                wheelTypes.add(WheelType.DAY)
                updateWheelViews()
            }

            DateSelectType.SELECT_TYPE_MONTH_DAY -> {
                wheelTypes.add(WheelType.MONTH)
                wheelTypes.add(WheelType.DAY)
                updateWheelViews()
            }

            DateSelectType.SELECT_TYPE_YEAR_WEEK -> {
                wheelTypes.add(WheelType.YEAR)
                wheelTypes.add(WheelType.WEEK)
                updateWheelViews()
            }

            DateSelectType.SELECT_TYPE_YEAR_MONTH -> {
                wheelTypes.add(WheelType.YEAR)
                wheelTypes.add(WheelType.MONTH)
                updateWheelViews()
            }

            DateSelectType.SELECT_TYPE_YEAR_QUARTER -> {
                wheelTypes.add(WheelType.YEAR)
                wheelTypes.add(WheelType.QUARTER)
                updateWheelViews()
            }

            DateSelectType.SELECT_TYPE_HOUR_MINUTE_SECOND -> {
                wheelTypes.add(WheelType.HOUR)
                wheelTypes.add(WheelType.MINUTE)
                wheelTypes.add(WheelType.SECOND)
                updateWheelViews()
            }

            DateSelectType.SELECT_TYPE_MINUTE_SECOND -> {
                wheelTypes.add(WheelType.MINUTE)
                wheelTypes.add(WheelType.SECOND)
                updateWheelViews()
            }

            DateSelectType.SELECT_TYPE_HOUR_MINUTE -> {
                wheelTypes.add(WheelType.HOUR)
                wheelTypes.add(WheelType.MINUTE)
                updateWheelViews()
            }

            DateSelectType.SELECT_TYPE_YEARMONTH_INTERVAL -> {
                wheelTypes.add(WheelType.YEARMONTH)
                wheelTypes.add(WheelType.DAY)
                wheelTypes.add(WheelType.INTERVAL)
                updateWheelViews()
            }

            else -> {
                // Any select type not listed above falls back to year, month and day, the same
                // columns as SELECT_TYPE_YEAR_MONTH_DAY.
                wheelTypes.add(WheelType.YEAR)
                wheelTypes.add(WheelType.MONTH)
                wheelTypes.add(WheelType.DAY)
                updateWheelViews()
            }
        }
    }

    /**
     * Kotlin's getOrPut treats a stored null as absent, so only ids that resolve to a view stay
     * cached. An id that is not found is searched again on each call. Callers cast the result with
     * as, so a missing id throws at the cast.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        // The bang operator cannot fail here, because the branch above has just created the map.
        return viewCache!!.getOrPut(id, { findViewById(id) })
    }

    /**
     * Receives taps from the confirm and cancel text views. The listener is read at click time, so
     * it can be set or replaced after construction.
     */
    interface BottomBtnClickListener {

        fun onCancel()

        fun onConfirm()

    }

}
