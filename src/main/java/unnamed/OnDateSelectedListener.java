/*
 * Single-method callback that receives a MaterialCalendarView and a CalendarDay through
 * onDateSelected.
 */
package unnamed;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay);
}
