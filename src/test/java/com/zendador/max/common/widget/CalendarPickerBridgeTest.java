package com.zendador.max.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;
import com.zendador.max.widget.picker.calendarview.day.DayView;
import com.zendador.mobile.methodcall.RemoteCall;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.Views;

import unnamed.CalendarHandler;
import unnamed.MethodCallRequest;
import unnamed.RemoteCallDispatcher;
import unnamed.WheelRouter;

/** The H5/Flutter bridge "uikit/calendar": the picker opens in the given bounds and answers the day tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarPickerBridgeTest {

  @Test
  public void bridgeOpensPickerAndAnswersTheDayTapped() {
    if (!RemoteCallDispatcher.handlers.containsKey(CalendarHandler.INSTANCE.method())) {
      WheelRouter.INSTANCE.register(); // what the start's StartupTask registers
    }
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    LocalDate from = LocalDate.now().withDayOfMonth(10);
    LocalDate to = from.plusMonths(1);
    Map<String, Object> args = new HashMap<>();
    args.put("fromDate", from.toString());
    args.put("toDate", to.toString());
    List<Map<String, ?>> answers = new ArrayList<>();

    RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(activity, "uikit/calendar", args), new RemoteCall.Result() {
      @Override public void success(Map<String, ?> map) { answers.add(map); }
      @Override public void notImplemented() { throw new AssertionError("not implemented"); }
      @Override public void failure(RemoteCall.Error error) { throw new AssertionError(error.toString()); }
    });
    shadowOf(Looper.getMainLooper()).idle();

    AGCalendarPickerDialog dialog = (AGCalendarPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("AGCalendarPickerDialog");
    assertNotNull(dialog);
    MaterialCalendarView calendar = dialog.getViewBinding().calendarDialogView;
    calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    calendar.layout(0, 0, 1080, calendar.getMeasuredHeight());
    // The picker opens on today's month, the minimum's.
    assertEquals(CalendarDay.from(from.withDayOfMonth(1)), calendar.getCurrentDate());

    // A day before the minimum can't be picked; the answer waits.
    DayView beforeMin = dayView(calendar, from.minusDays(1));
    assertFalse(beforeMin.isEnabled());
    beforeMin.performClick();
    assertTrue(answers.isEmpty());

    dayView(calendar, from.plusDays(2)).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, answers.size());
    assertEquals(from.plusDays(2).toString(), answers.get(0).get("data"));
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("AGCalendarPickerDialog"));
  }

  /** The cell of the day on the page showing its month, or null when no page shows it. */
  public static DayView dayView(View view, LocalDate date) {
    return Views.find(view, DayView.class, day -> day.getDate().getDate().equals(date) && day.getVisibility() == View.VISIBLE);
  }
}
