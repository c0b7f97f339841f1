package unnamed;

import androidx.annotation.NonNull;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Formats the {@linkplain CalendarDay dates} depicted on the calendar
 * widget using the given {@linkplain DateTimeFormatter formatter} instance.
 */
public class DayLabelFormatter implements DayFormatter {
    public final DateTimeFormatter formatter;

    /**
     * Creates a default {@code DayLabelFormatter} instance using the {@linkplain Locale#getDefault() default locale}.
     */
    public DayLabelFormatter() {
        // Pattern "d" gives the day of month without padding, for example 5 or 15.
        this(DateTimeFormatter.ofPattern("d", Locale.getDefault()));
    }

    /**
     * Creates a new instance of {@code DayLabelFormatter} using the {@code formatter} parameter for formatting
     * dates.
     *
     * @param formatter the formatter to use.
     */
    public DayLabelFormatter(@NonNull DateTimeFormatter formatter) {
        // The locale inside the formatter is fixed here, so later default-locale changes do not
        // affect it.
        this.formatter = formatter;
    }

    @NonNull
    @Override
    public String format(@NonNull CalendarDay day) {
        return this.formatter.format(day.getDate());
    }
}
