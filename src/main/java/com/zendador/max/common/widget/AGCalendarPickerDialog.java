/*
 * A bottom-sheet month calendar picker. Companion.show builds the dialog, stores the optional
 * minimum date, maximum date and change listener on it, then shows it under the tag
 * "AGCalendarPickerDialog". initView later reads those fields to wire up the calendar: it hooks
 * the close button to dismiss, passes the listener on, preselects today and adds a DayDecorator.
 * It then sets a Sunday-first month view bounded by whichever of the two dates are non-null. The
 * fields are only read in initView, so they must be set before that runs.
 */
package com.zendador.max.common.widget;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zendador.max.common.databinding.BaseDialogAgCalendarPickerBinding;
import com.zendador.max.common.ui.GuangBaseBottomDialogFragment;
import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.CalendarMode;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;

import java.time.DayOfWeek;
import java.time.LocalDate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.OnDateChangedListener;

public final class AGCalendarPickerDialog extends GuangBaseBottomDialogFragment<BaseDialogAgCalendarPickerBinding> {
   public static final Companion Companion = new Companion(null);

   /**
    * The bounds and the listener are read once in initView. A null minDate or maxDate leaves that
    * side of the range unset, and changing these fields afterwards does not reach the calendar
    * already built.
    */
   public LocalDate minDate;
   public LocalDate maxDate;
   public OnDateChangedListener dateChangedListener;

   public static final void setMaxDate(AGCalendarPickerDialog dialog, LocalDate date) {
      dialog.maxDate = date;
   }

   public static final void setMinDate(AGCalendarPickerDialog dialog, LocalDate date) {
      dialog.minDate = date;
   }

   public static final void onCloseClick(AGCalendarPickerDialog dialog, View view) {
      dialog.dismiss();
   }

   @Override
   public BaseDialogAgCalendarPickerBinding initViewBinding() {
       return BaseDialogAgCalendarPickerBinding.inflate(getLayoutInflater());
   }

   public final void setDateChangedListener(OnDateChangedListener listener) {
      this.dateChangedListener = listener;
   }

   @Override
   public void initView() {

      BaseDialogAgCalendarPickerBinding binding = getViewBinding();
      BaseDialogAgCalendarPickerBinding agCalendarPickerBinding = binding;
      agCalendarPickerBinding.closePop.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            onCloseClick(AGCalendarPickerDialog.this,view);
         }
      });
      MaterialCalendarView view = this.getViewBinding().calendarDialogView;
      MaterialCalendarView calendarView = view;
      // The calendar gets the field's value as it stands now, so a later setDateChangedListener
      // call changes only the field, not the view.
      calendarView.setOnDateChangedListener(this.dateChangedListener);
      calendarView.setTileHeightDp(52);
      CalendarDay today = CalendarDay.today();
      // Today is preselected whatever minDate and maxDate are.
      calendarView.setSelectedDate(today);
      DayDecorator decorator = new DayDecorator(calendarView);
      calendarView.addDecorator(decorator);
      // Range settings are staged on this builder and handed over by the commit below, so every
      // builder call must come before commit.
      MaterialCalendarView.CalendarRangeBuilder builder = calendarView.state().edit();
      builder.setFirstDayOfWeek(DayOfWeek.SUNDAY);
      builder.setCalendarDisplayMode(CalendarMode.MONTHS);
      LocalDate minimum = this.minDate;
      CalendarDay day;
      if (minimum != null) {
         day = CalendarDay.from(minimum);
         builder.setMinimumDate(day);
      }

      LocalDate maximum = this.maxDate;
      if (maximum != null) {
         day = CalendarDay.from(maximum);
         builder.setMaximumDate(day);
      }

      builder.commit();

   }

   @Override
   public void initData() {

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Passes null for each optional argument whose bit is set in mask.
      public static AGCalendarPickerDialog show$default(Companion companion, FragmentManager fragmentManager, LocalDate minDate, LocalDate maxDate, OnDateChangedListener onDateChangedListener, int mask, Object marker) {
         // Example: mask 6 has bits 2 and 4 set, so it drops minDate and maxDate and keeps the
         // listener, giving an unbounded calendar that still reports changes.
         return companion.show(fragmentManager, (mask & 2) != 0 ? null : minDate, (mask & 4) != 0 ? null : maxDate,
               (mask & 8) != 0 ? null : onDateChangedListener);
      }

      public final AGCalendarPickerDialog show(FragmentManager fragmentManager, LocalDate minDate, LocalDate maxDate, OnDateChangedListener onDateChangedListener) {
         AGCalendarPickerDialog dialog = new AGCalendarPickerDialog();
         AGCalendarPickerDialog.setMinDate(dialog, minDate);
         AGCalendarPickerDialog.setMaxDate(dialog, maxDate);
         dialog.setDateChangedListener(onDateChangedListener);
         dialog.show(fragmentManager,  "AGCalendarPickerDialog");
         return dialog;
      }
   }
}
