/*
 * Every method builds a fresh Calendar set to Monday-first weeks with at least four days in week
 * 1, so calls and threads share no state. Week starts come from setWeekDate on a cleared calendar,
 * so they fall at midnight. endDate adds six days to the start and sets 23:59:59.
 */
package unnamed

import java.util.Calendar
import java.util.Date

/**
 * Weeks of a year as the week picker counts them: weeks start on Monday and week 1 is the week
 * holding the year's first Thursday (ISO 8601), in the default time zone.
 */
object WeekCalendar {
    private fun calendar(): Calendar = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        minimalDaysInFirstWeek = 4
    }

    /** The number of weeks in [year]: 52 or 53. */
    @JvmStatic
    fun weeksInYear(year: Int): Int {
        val c = calendar()
        // clear drops the current date and time, so only the date set below counts.
        c.clear()
        // 28 December always lies in the year's last week.
        c.set(year, Calendar.DECEMBER, 28)
        // The week holding 28 December gives the count: 53 in a year whose last week is week 53,
        // otherwise 52.
        return c.get(Calendar.WEEK_OF_YEAR)
    }

    /** Monday 00:00:00 of [week] of [year]. */
    @JvmStatic
    fun startDate(year: Int, week: Int): Date = getWeekStartDate(year, week)

    /** Sunday 23:59:59 of [week] of [year]. */
    @JvmStatic
    fun endDate(year: Int, week: Int): Date {
        val c = calendar()
        c.time = getWeekStartDate(year, week)
        // Milliseconds stay 0 from the cleared start, so the end is 23:59:59.000, not Sunday's
        // last millisecond.
        c.add(Calendar.DAY_OF_MONTH, 6)
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        return c.time
    }

    @JvmStatic
    fun getWeekStartDate(year: Int, week: Int): Date {
        val c = calendar()
        // Clearing first makes the result 00:00:00.000 rather than keeping the current time of
        // day.
        c.clear()
        c.setWeekDate(year, week, Calendar.MONDAY)
        return c.time
    }

    /** The start (Monday) of [week] of [year]. */
    @JvmStatic
    fun dateOfWeek(year: Int, week: Int): Date = getWeekStartDate(year, week)

    /** The week of its year that [date] falls in. */
    @JvmStatic
    fun getWeekOfYear(date: Date): Int {
        val c = calendar()
        c.time = date
        // Near New Year the week may belong to the neighbouring year: late December can give 1,
        // and early January can give 52 or 53.
        return c.get(Calendar.WEEK_OF_YEAR)
    }
}
