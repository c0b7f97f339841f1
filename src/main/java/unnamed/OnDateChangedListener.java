/*
 * widget tells which calendar sent the change, so one listener can serve several calendars.
 */
package unnamed;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;

/**
 * Told when a tapped day of the calendar becomes selected (or unselected).
 */
public interface OnDateChangedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
