/*
 * A subclass shapes the grid: fillCells adds day cells through addCell, isInMonth marks the cells
 * of this page, and getRows sets the height. fillCells runs inside the base constructor, before
 * any subclass field is set, so it must not depend on those fields. The owning
 * MaterialCalendarView supplies the tile height and receives day clicks, and update restyles every
 * cell in place.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;
import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;
import com.zendador.max.widget.picker.calendarview.day.DayView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One page of the calendar: an optional row of week-day labels above a grid of day cells, seven
 * a row, that the subclass fills from the first day of the week on or before its first day.
 */
@SuppressLint("ViewConstructor")
public abstract class MonthViewBase extends ViewGroup implements View.OnClickListener {
    public final boolean showWeekDays;
    public final MaterialCalendarView mcv;
    public final CalendarDay firstViewDay;
    /**
     * Holds seven labels when showWeekDays is set, and none otherwise.
     */
    public final List<TextView> weekDayViews = new ArrayList<>();
    public final List<DayView> dayViews = new ArrayList<>();

    public MonthViewBase(@NonNull MaterialCalendarView view, CalendarDay firstViewDay, DayOfWeek firstDayOfWeek, boolean showWeekDays) {
        super(view.getContext());
        this.mcv = view;
        this.firstViewDay = firstViewDay;
        this.showWeekDays = showWeekDays;
        if (showWeekDays) {
            // DayOfWeek.plus wraps, so labels starting on SUNDAY run on through MONDAY to
            // SATURDAY.
            DayOfWeek dayOfWeek = firstDayOfWeek;
            for (int i = 0; i < 7; i++) {
                TextView label = new TextView(getContext());
                label.setGravity(Gravity.CENTER);
                label.setTextColor(0xFF999999);
                label.setText(DayOfWeekLabel.DEFAULT.format(dayOfWeek));
                weekDayViews.add(label);
                addView(label);
                dayOfWeek = dayOfWeek.plus(1);
            }
        }
        // With weeks starting on MONDAY and a first view day on a WEDNESDAY, the grid opens two
        // days earlier, on the MONDAY.
        fillCells(dayViews, firstViewDay.getDate().with(TemporalAdjusters.previousOrSame(firstDayOfWeek)));
    }

    public abstract void fillCells(Collection<DayView> dayViews, LocalDate firstDay);

    public abstract boolean isInMonth(CalendarDay day);

    public abstract int getRows();

    public CalendarDay getFirstViewDay() {
        return firstViewDay;
    }

    /**
     * Each call appends one cell, so the order of calls from fillCells is the order of the cells
     * in the grid.
     */
    public void addCell(Collection<DayView> dayViews, LocalDate day) {
        DayView dayView = new DayView(getContext(), CalendarDay.from(day));
        dayView.setOnClickListener(this);
        dayViews.add(dayView);
        addView(dayView);
    }

    /** Shows the selection, the bounds and the decorators on every day cell. */
    public void update(CalendarDay selected, CalendarDay min, CalendarDay max, List<CalendarDecorator> decorators) {
        DrawableHolder holder = new DrawableHolder();
        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDate();
            dayView.setupSelection(isInMonth(day), day.isInRange(min, max));
            // A null selected checks no day, since equals with null is false.
            dayView.setChecked(day.equals(selected));
            // Reset for each day so that one day's decorations never carry over; every matching
            // decorator writes into it in list order.
            holder.reset();
            for (CalendarDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(holder);
                }
            }
            dayView.applyDecoration(holder);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only day cells get this listener, set in addCell; the labels have
        // none.
        mcv.onDateClicked((DayView) v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a width of 1080 gives tiles of 154, leaving 2 pixels unused at the
        // right.
        int tileWidth = width / 7;
        int tileHeight = mcv.getTileHeight();
        int childWidth = MeasureSpec.makeMeasureSpec(tileWidth, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(tileHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        // getRows must count every row of children, the week-day row included, or the last row is
        // laid out below the measured height.
        setMeasuredDimension(width, tileHeight * getRows());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int tileWidth = (r - l) / 7;
        int tileHeight = mcv.getTileHeight();
        // The week-day labels come first among the children, so each child's index gives its cell.
        for (int i = 0; i < getChildCount(); i++) {
            // With 154 by 100 tiles, child 9 lands in column 2, row 1: left 308, top 100.
            int left = (i % 7) * tileWidth;
            int top = (i / 7) * tileHeight;
            getChildAt(i).layout(left, top, left + tileWidth, top + tileHeight);
        }
    }
}
