/*
 * Declares how a calendar day becomes its cell label, with a shared DayLabelFormatter as the
 * default.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

/** Gives the label a day cell of the calendar shows. */
public interface DayFormatter {

    @NonNull
    String format(@NonNull CalendarDay day);

    DayFormatter DEFAULT = new DayLabelFormatter();
}
