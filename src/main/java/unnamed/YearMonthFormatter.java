/*
 * Renders a CalendarDay's date through a DateTimeFormatter, which by default is a year-month
 * pattern with Chinese year and month suffixes.
 */
package unnamed;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

import java.time.format.DateTimeFormatter;

/**
 * Formats a calendar day as its year and month.
 */
public class YearMonthFormatter implements DayFormatter2 {

    public final DateTimeFormatter formatter;

    public YearMonthFormatter() {
        // No locale is given, so the platform default applies, and MM pads the month, so month 3
        // prints as 03.
        this(DateTimeFormatter.ofPattern("yyyy年MM月"));
    }

    public YearMonthFormatter(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return formatter.format(day.getDate());
    }

}
