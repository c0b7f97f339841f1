/*
 * Supplies weekday-header cells: each one inflates the day-of-week layout into a holder sharing
 * this adapter's calendar view, and binding passes the item to that holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.youzan.wantui.widget.calendar.adapter.viewholder.DayOfWeekHolder;
import com.youzan.wantui.widget.calendar.view.CalendarView;

public final class DayOfWeekAdapter extends BaseCalendarAdapter {
    public final void bindHolder(CalendarItem item, DayOfWeekHolder holder, int position) {
        holder.bind(item);
    }

    public final DayOfWeekHolder createHolder(ViewGroup parent, int viewType) {
        return new DayOfWeekHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ysone_item_calendar_day_of_week, parent, false),
                getCalendarView()
        );
    }

    public DayOfWeekAdapter(CalendarView view) {
        // Set before any holder is created, since createHolder reads it back.
        setCalendarView(view);
    }
}
