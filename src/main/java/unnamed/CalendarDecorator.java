package unnamed;

import androidx.annotation.NonNull;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;

import java.util.List;

public interface CalendarDecorator {
   /**
    * Called with the widget and the days to decorate; neither is null.
    */
   void decorate(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> days);
}
