/*
 * Builds the bounds with GregorianCalendars in the default time zone. Calendars are lenient by
 * default, so values out of range roll over. The quarter methods map a quarter to months by
 * (quarter - 1) * 3 and delegate to the month methods.
 */
package unnamed;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * First and last moments of a calendar month or quarter, as the date picker reports a whole month
 * or quarter: the start at 00:00:00 of its first day, the end at 23:59:59 of its last day.
 */
public final class PeriodDates {
    public static final PeriodDates INSTANCE = new PeriodDates();

    private PeriodDates() {
    }

    /** month is zero-based, as in Calendar. */
    public final Date monthStart(int year, int month) {
        return new GregorianCalendar(year, month, 1, 0, 0, 0).getTime();
    }

    /** month is zero-based, as in Calendar. */
    public final Date monthEnd(int year, int month) {
        GregorianCalendar calendar = new GregorianCalendar(year, month, 1, 23, 59, 59);
        // Starting on day 1 and then setting the actual maximum gives 28, 29, 30 or 31 as the
        // month needs; milliseconds stay 0, so the end is 23:59:59.000.
        calendar.set(GregorianCalendar.DAY_OF_MONTH, calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /** quarter is 1 to 4: quarter 1 starts on 1 January. */
    public final Date quarterStart(int year, int quarter) {
        return monthStart(year, (quarter - 1) * 3);
    }

    /** quarter is 1 to 4: quarter 1 ends on 31 March. */
    public final Date quarterEnd(int year, int quarter) {
        // Example: quarter 3 gives months 6 to 8. Quarter 5 gives month 14 here, which rolls over
        // into the next year.
        return monthEnd(year, (quarter - 1) * 3 + 2);
    }
}
