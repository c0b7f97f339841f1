/*
 * Checks how the month grid places its days, and how the minimum and maximum dates limit both the
 * pager and the days that can be selected. The calendar is built directly for the grid test and
 * inside an activity for the bounds test.
 */
package com.zendador.max.widget.picker.calendarview.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.zendador.max.common.widget.CalendarPickerBridgeTest;
import com.zendador.max.widget.picker.calendarview.day.DayView;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MonthView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialCalendarViewTest {

  @Test
  public void monthGridStartsOnTheFirstDayOfWeekAndHoldsSixWeeks() {
    MaterialCalendarView calendar = new MaterialCalendarView(RuntimeEnvironment.getApplication());
    // March 1, 2024 is a Friday, so a Sunday-first grid starts on February 25. The 42 cells are 5
    // February days (2024 is a leap year), 31 March days and 6 April days, ending on April 6.
    MonthView march = new MonthView(calendar, CalendarDay.from(LocalDate.of(2024, 3, 1)), DayOfWeek.SUNDAY, true);

    assertEquals(42, march.dayViews.size());
    assertEquals(LocalDate.of(2024, 2, 25), march.dayViews.get(0).getDate().getDate());
    assertEquals(LocalDate.of(2024, 4, 6), march.dayViews.get(41).getDate().getDate());
    assertEquals(31, march.dayViews.stream().filter(d -> march.isInMonth(d.getDate())).count());
    // Seven rows are the six weeks of days plus one more, and the view holds seven children
    // besides the 42 day views.
    assertEquals(7, march.getRows());
    assertEquals(7, march.getChildCount() - 42);
  }

  @Test
  public void boundsLimitThePagesAndTheDaysThatCanBeSelected() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    MaterialCalendarView calendar = new MaterialCalendarView(activity);
    activity.setContentView(calendar);
    calendar.state().edit()
        .setMinimumDate(CalendarDay.from(LocalDate.of(2024, 3, 15)))
        .setMaximumDate(CalendarDay.from(LocalDate.of(2024, 5, 10)))
        .commit();
    // Idles the main looper so that any work posted by the commit has run before the pager is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = (ViewPager) calendar.getChildAt(1);

    // Today is past the maximum: the month shown moves to the maximum's, the last of three.
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(CalendarDay.from(LocalDate.of(2024, 5, 1)), calendar.getCurrentDate());
    // Page 0 is the month of the minimum date, so its first day, March 1, becomes the current
    // date.
    pager.setCurrentItem(0, false);
    assertEquals(CalendarDay.from(LocalDate.of(2024, 3, 1)), calendar.getCurrentDate());

    DayView beforeMin = CalendarPickerBridgeTest.dayView(calendar, LocalDate.of(2024, 3, 14));
    // March 14 is a day before the minimum, so clicking it leaves it unchecked, while clicking the
    // minimum itself selects it.
    beforeMin.performClick();
    assertFalse(beforeMin.isChecked());
    DayView min = CalendarPickerBridgeTest.dayView(calendar, LocalDate.of(2024, 3, 15));
    min.performClick();
    assertTrue(min.isChecked());
    assertEquals(CalendarDay.from(LocalDate.of(2024, 3, 15)), calendar.getSelectedDate());
  }
}
