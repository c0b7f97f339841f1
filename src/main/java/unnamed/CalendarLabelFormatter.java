package unnamed;

import android.text.SpannableStringBuilder;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

/**
 * Standard formatter for calendar views that provides month labels
 */
public class CalendarLabelFormatter implements DayFormatter2 {

    public final CharSequence[] labels;

    /**
     * @param labels Labels for the months. Must contain at least 12 entries,
     * in Jan-Dec order
     */
    public CalendarLabelFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException(
                    "Label array cannot be null");
        }
        // Only the first 12 entries are ever read; extra entries are accepted and ignored.
        if (labels.length < 12) {
            throw new IllegalArgumentException(
                    "Label array is too short");
        }

        this.labels = labels;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // getMonth() is treated as 1-based, so January maps to labels[0]; the output is the label,
        // a space, then the year.
        builder.append(labels[day.getMonth() - 1]).append(" ")
                .append(String.valueOf(day.getYear()));
        return builder;
    }

}
