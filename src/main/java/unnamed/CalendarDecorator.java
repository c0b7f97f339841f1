package unnamed;

import androidx.annotation.NonNull;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

public interface CalendarDecorator {
   /**
    * Whether the given day gets this decoration.
    */
   boolean shouldDecorate(@NonNull CalendarDay day);

   /**
    * Sets the drawables of a day this decorator applies to; the holder is not null.
    */
   void decorate(@NonNull DrawableHolder view);
}
