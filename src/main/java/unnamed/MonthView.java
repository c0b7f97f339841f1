/*
 * Lays out one month of the calendar widget as a fixed grid of day cells starting at the first
 * shown day. It tells which cells belong to the displayed month and reports its row count to the
 * base view.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;
import com.zendador.max.widget.picker.calendarview.day.DayView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Collection;

/**
 * Represents a month in the MaterialCalendarView
 */
@SuppressLint("ViewConstructor")
public class MonthView extends MonthViewBase {

    public MonthView(@NonNull MaterialCalendarView view, CalendarDay month, DayOfWeek firstDayOfWeek, boolean showOtherDates) {
        super(view, month, firstDayOfWeek, showOtherDates);
    }

    @Override
    public void fillCells(Collection<DayView> dayViews, LocalDate firstDay) {
        LocalDate day = firstDay;
        // Always 6 rows of 7 consecutive days, 42 cells from firstDay, whatever the month length;
        // a 30-day month still gets 42 cells, 12 of them outside it.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                addCell(dayViews, day);
                day = day.plusDays(1);
            }
        }
    }

    @Override
    public boolean isInMonth(CalendarDay day) {
        return day.getMonth() == getFirstViewDay().getMonth();
    }

    public CalendarDay getMonth() {
        return getFirstViewDay();
    }

    @Override
    public int getRows() {
        // One extra row for the weekday header when showWeekDays is set.
        return showWeekDays ? 7 : 6;
    }
}
