/*
 * Decorates every calendar day with the same foreground drawable. shouldDecorate accepts each day,
 * and decorate looks the drawable up through the calendar view's context on each call and sets it
 * on the holder.
 */
package com.zendador.max.common.widget;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;

import unnamed.CalendarDecorator;
import unnamed.DrawableHolder;
import unnamed.DrawableIds;

public final class DayDecorator implements CalendarDecorator {
   public final MaterialCalendarView calendarView;

   public DayDecorator(MaterialCalendarView calendarView) {
      this.calendarView = calendarView;
   }

   @Override
   public void decorate(DrawableHolder view) {
      Drawable drawable = ContextCompat.getDrawable(this.calendarView.getContext(), DrawableIds.calendarDayDecoration);
      // A failed drawable lookup or a null holder leaves the day undecorated instead of throwing.
      if (drawable != null && view != null) {
         view.setForeground(drawable);
      }

   }

   @Override
   public boolean shouldDecorate(CalendarDay day) {
      return true;
   }
}
