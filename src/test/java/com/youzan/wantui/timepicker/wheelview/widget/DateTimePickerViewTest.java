/*
 * Checks the date-time picker's wheels against a PickerConfig's date range and selection, and
 * checks its dialog's buttons, under Robolectric. The view tests build DateTimePickerView straight
 * from a config and read each wheel's data list. The dialog test drives clicks through the main
 * looper and watches the toasts.
 */
package com.youzan.wantui.timepicker.wheelview.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.youzan.wantui.timepicker.wheelview.base.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.PickerConfig;
import unnamed.ResourceIds4;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimePickerViewTest {

  @Test
  public void wheelsKeepWithinTheStartAndEndDates() {
    PickerConfig.Builder builder = new PickerConfig.Builder();
    // GregorianCalendar months count from 0, so this is 10 March 2024 and the end date below is 20
    // August 2025; the wheels show months counted from 1.
    builder.startDate = new GregorianCalendar(2024, 2, 10).getTime();
    builder.endDate = new GregorianCalendar(2025, 7, 20).getTime();
    DateTimePickerView picker = new DateTimePickerView(RuntimeEnvironment.getApplication(), null, 0, builder.build());

    assertEquals(Arrays.asList(2024, 2025), picker.getYearWheelView().getData());
    // In the start year, months run from the start month, 3, up to 12, and the start month's days
    // run from 10 to 31.
    assertEquals(range(3, 12), picker.getMonthWheelView().getData());
    assertEquals(range(10, 31), picker.getDayWheelView().getData());

    // The user drags the year wheel one row up, to the end year: its months stop at the end month.
    dragOneRowUp(picker.getYearWheelView());
    assertEquals(2025, picker.getConfigCenter().getYear());
    // In the end year, months run from 1 up to the end month, 8.
    assertEquals(range(1, 8), picker.getMonthWheelView().getData());
  }

  /** A date of the end year before the start month (February 2025 in March 2024 to August 2025) stays selected. */
  @Test
  public void aDateOfTheEndYearBeforeTheStartMonthStaysSelected() {
    PickerConfig.Builder builder = new PickerConfig.Builder();
    builder.startDate = new GregorianCalendar(2024, 2, 10).getTime();
    builder.endDate = new GregorianCalendar(2025, 7, 20).getTime();
    builder.selectedYear = 2025;
    // The picker counts months from 1, so 2 is February: earlier than the start month, but inside
    // the range because the year is 2025.
    builder.selectedMonth = 2;
    builder.selectedDay = 15;
    DateTimePickerView picker = new DateTimePickerView(RuntimeEnvironment.getApplication(), null, 0, builder.build());

    assertEquals(Integer.valueOf(2025), picker.getYearWheelView().getSelectedItemData());
    assertEquals(Integer.valueOf(2), picker.getMonthWheelView().getSelectedItemData());
    assertEquals(Integer.valueOf(15), picker.getDayWheelView().getSelectedItemData());
  }

  /** In the picker dialog, confirm shows the picked date and closes; cancel only closes. */
  @Test
  public void theDialogShowsThePickOnConfirmOnly() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    DateTimePickerDialogFragment dialog = new DateTimePickerDialogFragment();
    dialog.show(activity.getSupportFragmentManager(), "cancel");
    // Idling the main looper runs the pending fragment transaction, so the dialog's view exists
    // before the click.
    shadowOf(Looper.getMainLooper()).idle();
    dialog.getView().findViewById(ResourceIds4.tv_cancel).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, ShadowToast.shownToastCount());
    // A null dialog means the fragment was dismissed.
    assertNull(dialog.getDialog());

    dialog = new DateTimePickerDialogFragment();
    dialog.show(activity.getSupportFragmentManager(), "confirm");
    shadowOf(Looper.getMainLooper()).idle();
    dialog.getView().findViewById(ResourceIds4.tv_confirm).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ShadowToast.shownToastCount());
    // The expected text is built the same way from the dialog's own config, so the test follows
    // whatever date the dialog preselects.
    assertEquals(dialog.getPicConfig().createPresenter().getDisplayText(), ShadowToast.getTextOfLatestToast());
    assertNull(dialog.getDialog());
  }

  /**
   * Inclusive at both ends: range(3, 12) holds the ten values 3 to 12, and a from greater than to
   * gives an empty list.
   */
  private static List<Integer> range(int from, int to) {
    List<Integer> list = new ArrayList<>();
    for (int i = from; i <= to; i++) {
      list.add(i);
    }
    return list;
  }

  private static void dragOneRowUp(WheelView<?> wheel) {
    // The drag distance is 40dp converted to pixels and taken as one wheel row; at density 2 that
    // is 80 px.
    float row = 40 * wheel.getResources().getDisplayMetrics().density;
    long t = SystemClock.uptimeMillis();
    // The finger goes down at two rows from the top, moves up to one row and lifts 1.5 s after
    // going down: a slow drag of one row towards the next item.
    wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * row, 0));
    wheel.onTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, row, 0));
    wheel.onTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, row, 0));
  }
}
