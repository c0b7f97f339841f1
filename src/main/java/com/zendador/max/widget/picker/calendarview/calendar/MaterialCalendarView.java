package com.zendador.max.widget.picker.calendarview.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zendador.max.widget.picker.calendarview.day.DayView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarDataSource;
import unnamed.CalendarDecorator;
import unnamed.DateTextSwitcher;
import unnamed.MonthView;
import unnamed.MonthViewBase;
import unnamed.OnDateChangedListener;

/**
 * A month calendar: a title with the month shown and arrows to the months before and after, over
 * pages of months that also page by swiping. A day tapped becomes the one selected and is reported
 * to the OnDateChangedListener. The bounds, first day of week and mode are set through
 * {@code state().edit()...commit()}; days outside the bounds can't be selected.
 */
public class MaterialCalendarView extends LinearLayout {
    /** How far the calendar pages on a side left open. */
    private static final int OPEN_RANGE_YEARS = 200;

    private final TextView title;
    private final TextView buttonPast;
    private final TextView buttonFuture;
    private final ViewPager pager;
    private final DateTextSwitcher titleChanger;
    private final List<CalendarDecorator> decorators = new ArrayList<>();
    private final List<MonthViewBase> pages = new ArrayList<>();
    private State state;
    private MonthRange range;
    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private OnDateChangedListener listener;
    private int tileHeight;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tileHeight = dpToPx(44);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = arrow("‹");
        buttonFuture = arrow("›");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        topBar.addView(buttonPast, new LayoutParams(dpToPx(48), dpToPx(48)));
        topBar.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(buttonFuture, new LayoutParams(dpToPx(48), dpToPx(48)));
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleChanger = new DateTextSwitcher(title);

        pager = new ViewPager(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int rows = pages.isEmpty() ? 7 : pages.get(0).getRows();
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rows * tileHeight, MeasureSpec.EXACTLY));
            }
        };
        pager.setId(View.generateViewId());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentMonth(range.getItem(position));
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonPast.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1, true));
        buttonFuture.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1, true));

        currentMonth = firstOfMonth(CalendarDay.today());
        new State(WeekFields.of(Locale.getDefault()).getFirstDayOfWeek(), CalendarMode.MONTHS, null, null)
                .edit().commit();
    }

    private TextView arrow(String text) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setTextSize(24);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextColor(0xFF333333);
        return arrow;
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return CalendarDay.from(day.getDate().withDayOfMonth(1));
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    public void setTileHeightDp(int dp) {
        tileHeight = dpToPx(dp);
        requestLayout();
    }

    public int getTileHeight() {
        return tileHeight;
    }

    /** Selects the day without telling the listener; null clears the selection. */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        refreshPages();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void addDecorator(CalendarDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            refreshPages();
        }
    }

    public State state() {
        return state;
    }

    /** Called by a day cell when it is tapped: a day in the bounds becomes the one selected. */
    public void onDateClicked(DayView dayView) {
        CalendarDay day = dayView.getDate();
        if (!dayView.isEnabled() || !day.isInRange(state.minimumDate, state.maximumDate)) {
            return;
        }
        selectedDate = day;
        refreshPages();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    private void commit(State newState) {
        state = newState;
        range = new MonthRange(newState.minimumDate, newState.maximumDate);
        // The month shown stays where it was when the new bounds hold it, else it moves to the nearest bound.
        CalendarDay month = range.getItem(range.indexOf(currentMonth));
        pages.clear();
        pager.setAdapter(new MonthPagerAdapter());
        pager.setCurrentItem(range.indexOf(month), false);
        setCurrentMonth(month);
    }

    private void setCurrentMonth(CalendarDay month) {
        currentMonth = month;
        titleChanger.setDay(month);
        int position = range.indexOf(month);
        buttonPast.setEnabled(position > 0);
        buttonPast.setAlpha(position > 0 ? 1f : 0.3f);
        buttonFuture.setEnabled(position < range.getCount() - 1);
        buttonFuture.setAlpha(position < range.getCount() - 1 ? 1f : 0.3f);
    }

    private void refreshPages() {
        if (state == null) {
            return;
        }
        for (MonthViewBase page : pages) {
            page.update(selectedDate, state.minimumDate, state.maximumDate, decorators);
        }
    }

    /** The calendar's settings; {@link #edit()} changes them. */
    public final class State {
        public final DayOfWeek firstDayOfWeek;
        public final CalendarMode calendarMode;
        public final CalendarDay minimumDate;
        public final CalendarDay maximumDate;

        State(DayOfWeek firstDayOfWeek, CalendarMode calendarMode, CalendarDay minimumDate, CalendarDay maximumDate) {
            this.firstDayOfWeek = firstDayOfWeek;
            this.calendarMode = calendarMode;
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public CalendarRangeBuilder edit() {
            return new CalendarRangeBuilder(this);
        }
    }

    /** Changes the settings; nothing takes effect until {@link #commit()}. */
    public final class CalendarRangeBuilder {
        private DayOfWeek firstDayOfWeek;
        private CalendarMode calendarMode;
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        CalendarRangeBuilder(State state) {
            firstDayOfWeek = state.firstDayOfWeek;
            calendarMode = state.calendarMode;
            minimumDate = state.minimumDate;
            maximumDate = state.maximumDate;
        }

        public CalendarRangeBuilder setFirstDayOfWeek(DayOfWeek day) {
            firstDayOfWeek = day;
            return this;
        }

        public CalendarRangeBuilder setCalendarDisplayMode(CalendarMode mode) {
            calendarMode = mode;
            return this;
        }

        public CalendarRangeBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public CalendarRangeBuilder setMaximumDate(CalendarDay day) {
            maximumDate = day;
            return this;
        }

        public void commit() {
            MaterialCalendarView.this.commit(new State(firstDayOfWeek, calendarMode, minimumDate, maximumDate));
        }
    }

    /** The months from the minimum's to the maximum's, both in; an open side reaches 200 years away. */
    static final class MonthRange implements CalendarDataSource {
        private final YearMonth first;
        private final int count;

        MonthRange(CalendarDay min, CalendarDay max) {
            LocalDate today = LocalDate.now();
            first = YearMonth.from(min != null ? min.getDate() : today.minusYears(OPEN_RANGE_YEARS));
            YearMonth last = YearMonth.from(max != null ? max.getDate() : today.plusYears(OPEN_RANGE_YEARS));
            count = (int) Math.max(1, ChronoUnit.MONTHS.between(first, last) + 1);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CalendarDay getItem(int position) {
            return CalendarDay.from(first.plusMonths(position).atDay(1));
        }

        @Override
        public int indexOf(CalendarDay day) {
            long index = ChronoUnit.MONTHS.between(first, YearMonth.from(day.getDate()));
            return (int) Math.max(0, Math.min(count - 1, index));
        }
    }

    private final class MonthPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return range.getCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView page = new MonthView(MaterialCalendarView.this, range.getItem(position), state.firstDayOfWeek, true);
            page.update(selectedDate, state.minimumDate, state.maximumDate, decorators);
            pages.add(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.remove(object);
            container.removeView((View) object);
        }
    }
}
