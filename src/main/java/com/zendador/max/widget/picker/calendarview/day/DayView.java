package com.zendador.max.widget.picker.calendarview.day;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.zendador.max.widget.picker.calendarview.calendar.CalendarDay;

import unnamed.DayFormatter;
import unnamed.DrawableHolder;

/**
 * One day cell of a month page: its label, checked when selected, enabled when it belongs to the
 * month shown and lies within the calendar's bounds. A decorator's foreground is the drawable shown
 * behind a selected day, its background the one shown always.
 */
@SuppressLint("ViewConstructor")
public class DayView extends CheckedTextView {
    private static final int SELECTION_COLOR = 0xFF2D7FF9;

    private final CalendarDay date;
    private final Drawable defaultSelection;
    private Drawable selectionDrawable;

    public DayView(Context context, @NonNull CalendarDay day) {
        super(context);
        this.date = day;
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(SELECTION_COLOR);
        this.defaultSelection = circle;
        this.selectionDrawable = circle;
        setGravity(Gravity.CENTER);
        setTextSize(14);
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_enabled}, {}},
                new int[]{0xFFFFFFFF, 0xFFBBBBBB, 0xFF333333}));
        setText(DayFormatter.DEFAULT.format(day));
    }

    @NonNull
    public CalendarDay getDate() {
        return date;
    }

    /** Days of other months take their place in the grid but don't show; days out of bounds show disabled. */
    public void setupSelection(boolean inMonth, boolean inRange) {
        setVisibility(inMonth ? VISIBLE : INVISIBLE);
        setEnabled(inMonth && inRange);
    }

    public void applyDecoration(DrawableHolder holder) {
        Drawable foreground = holder.getForeground();
        selectionDrawable = foreground != null ? foreground : defaultSelection;
        setBackground(holder.getBackground());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isChecked() && selectionDrawable != null) {
            int size = Math.min(getWidth(), getHeight());
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            selectionDrawable.setBounds(left, top, left + size, top + size);
            selectionDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
