/*
 * Builds the data for a scrolling month calendar: getMonths makes MonthSections with buildMonth,
 * and buildMonth fills each one with optional weekday headers and one CalendarItem per grid day
 * from CalendarUtils.gridStart to gridEnd. Every day goes through createDay and initDay, which set
 * its selectable, current and today flags from the SettingsFacade. buildItems separately flattens
 * items into month-title rows and item cells.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.view.WindowManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendar helper methods
 */
object CalendarHelper {

    /**
     * Build list of items from dates, with a title before each new month
     */
    fun buildItems(items: List<CalendarItem>): List<Any> {
        // Year and month start at -1 so the first item gets a title. Both are compared so the same
        // month in another year still starts a new group. Items dated Jan, Jan, Feb give title,
        // cell, cell, title, cell, and an empty list gives an empty list.
        val lst = ArrayList<Any>()
        val cal = Calendar.getInstance()
        var year = -1
        var month = -1
        for (item in items) {
            cal.time = item.calendar!!.time
            if (cal[Calendar.YEAR] != year || cal[Calendar.MONTH] != month) {
                lst.add(MonthTitleHolder(getMonthTitle(item)))
                year = cal[Calendar.YEAR]
                month = cal[Calendar.MONTH]
            }
            val cell = ValueHolder3(item)
            lst.add(cell)
        }
        return lst
    }

    fun createDay(date: Calendar, controller: SettingsFacade, month: Int): CalendarItem {
        val day = CalendarItem(date)
        // Days from neighbouring months that fill the grid keep selectable false.
        day.selectable = (date[Calendar.MONTH] == month)
        initDay(day, controller)
        return day
    }

    /**
     * Get headers for week days
     */
    fun getWeekDays(date: Date): List<HeaderItem> {
        val lst = ArrayList<HeaderItem>()
        val cal = CalendarUtils.calendarOf(date)
        val origDay = cal[Calendar.DAY_OF_WEEK]
        // The do-while adds the starting day before it checks, then stops when the weekday comes
        // round to the first one again.
        do {
            lst.add(HeaderItem(cal.time))
            CalendarUtils.nextDay(cal)
        } while (cal[Calendar.DAY_OF_WEEK] != origDay)
        return lst
    }

    fun getMonths(controller: SettingsFacade): List<MonthSection> {
        val months = ArrayList<MonthSection>()
        val cal = Calendar.getInstance()
        // The first section is ten months before the current one, and twenty sections are built in
        // all, each step moved by CalendarUtils.nextMonth.
        val monthsPrior = 10
        for (i in 0 until monthsPrior) {
            cal.add(Calendar.MONTH, -1)
        }
        val monthsTotal = 20
        for (i in 0 until monthsTotal) {
            months += buildMonth(cal.time, controller)
            CalendarUtils.nextMonth(cal)
        }
        return months
    }

    /**
     * Build the whole month
     */
    fun buildMonth(date: Date, settings: SettingsFacade): MonthSection {
        val lst = ArrayList<Any>()
        val cal = Calendar.getInstance()
        val firstCal = Calendar.getInstance()
        val firstDay = CalendarUtils.monthStart(date)
        firstCal.time = firstDay
        // firstMonth is the month being built, and createDay compares every grid day against it.
        val firstMonth: Int = firstCal[Calendar.MONTH]
        val start = CalendarUtils.gridStart(firstDay, settings.counter)
        cal.time = start
        val endCal = Calendar.getInstance()
        endCal.time = CalendarUtils.gridEnd(date)
        val showHeaders = settings.isVisible
        if (showHeaders) {
            lst += getWeekDays(start)
        }
        // The grid start is added before the loop, and the loop adds the next day before it tests,
        // so the day equal to endCal is the last one included.
        lst += createDay(cal, settings, firstMonth)
        // Add days until the end of the grid is reached
        do {
            CalendarUtils.nextDay(cal)
            lst += createDay(cal, settings, firstMonth)
        } while (CalendarUtils.isBefore(cal, endCal) && !CalendarUtils.isSameDay(cal, endCal))
        // The section's header item is built from the first day of the month.
        return MonthSection(createDay(firstCal, settings, firstMonth), lst)
    }


    /**
     * Get column width dynamically calculated based on screen
     */
    fun getColumnWidth(context: Context): Int {
        // Integer division drops the remainder, so a 1080-pixel screen gives 154-pixel columns.
        return CalendarHelper.getScreenWidth(context) / 7
    }

    /**
     * Get localized weekday names
     *
     * @param firstDay First day of week (i.e. Calendar.SATURDAY as first the day).
     */
    fun getWeekdayNames(firstDay: Int): List<String> {
        val formatter = SimpleDateFormat("EEEEE", Locale.getDefault())
        val weekdays = ArrayList<String>()
        val cal = Calendar.getInstance()
        cal[Calendar.DAY_OF_WEEK] = firstDay
        do {
            weekdays += formatter.format(cal.time)
            CalendarUtils.nextDay(cal)
        } while (cal[Calendar.DAY_OF_WEEK] != firstDay)
        return weekdays
    }

    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.defaultDisplay.getWidth()
    }

    fun getImageHeight(resources: Resources, resId: Int): Int {
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true // avoids memory allocation...
        BitmapFactory.decodeResource(resources, resId, o)
        return o.outHeight
    }

    fun getMonthTitle(item: CalendarItem): String {
        // The doubled quote is a literal apostrophe, so the result is a short month name, an
        // apostrophe, then a two-digit year.
        val formatter = SimpleDateFormat("MMM''yy")
        return formatter.format(item.calendar!!.time)
    }

    @SuppressLint("WrongConstant")
    fun isSelectable(item: CalendarItem, rule: DayRule): Boolean {
        throw NullPointerException()
    }

    fun containsDay(item: CalendarItem, dates: Set<Long>): Boolean {
        // Matches by year and day of year, so any time on the same calendar day counts. An empty
        // set returns false.
        for (timestamp in dates) {
            val date = CalendarUtils.calendarOfMillis(timestamp)
            if (item.calendar!![Calendar.YEAR] == date[Calendar.YEAR] && item.calendar!![Calendar.DAY_OF_YEAR] == date[Calendar.DAY_OF_YEAR]) {
                return true
            }
        }
        return false
    }

    fun initDay(day: CalendarItem, controller: SettingsFacade) {
        val filters = controller.selectedIds
        val cal: Calendar = day.calendar!!
        // The day's Calendar day-of-week number, as a Long, is looked up in selectedIds.
        day.current = filters.contains(cal[Calendar.DAY_OF_WEEK].toLong())
        day.today = (containsDay(day, controller.ids))
        val filter = controller.filter
        // The day is passed to onDayInit only when controller.config.retryCount is true, after the
        // flags above are set.
        if (controller.config.retryCount) {
            controller.config.onDayInit(day)
        }
    }

}
