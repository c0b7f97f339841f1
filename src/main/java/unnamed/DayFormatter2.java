package unnamed;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

/** Used to customize formatting of a CalendarDay. */
public interface DayFormatter2 {

  CharSequence format(CalendarDay day);

  /**
   * Interface fields are implicitly static final, so DEFAULT is a single shared instance.
   */
  DayFormatter2 DEFAULT = new YearMonthFormatter();

}
