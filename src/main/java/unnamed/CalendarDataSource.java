/*
 * Indexed CalendarDay access: a count, the day at a position, and a day's position.
 */
package unnamed;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

public interface CalendarDataSource {
    int getCount();

    CalendarDay getItem(int position);

    int indexOf(CalendarDay calendarDay);
}
