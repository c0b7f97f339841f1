/*
 * Groups calendar items under a head item and derives two things from it: a year-month title, and
 * the items that fall in the head's month. The head's date fixes the month, items are filtered
 * against it, and header items are dropped. Both derived methods throw NullPointerException when
 * the head or a date they need is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 同一个月的数据
 */
public final class MonthSection {
    public final List<CalendarItem> items;
    public CalendarItem head;

    public MonthSection(CalendarItem head,
                        List<? extends CalendarItem> items) {
        this.head = head;
        // The caller's list is kept by reference through an unchecked cast, so later changes to it
        // show up here.
        this.items = (List<CalendarItem>) items;
    }

    final public List<CalendarItem> getItems() {
        return this.items;
    }

    /**
     * One Calendar is reused: it is first set to the head's time to read the month, then reset to
     * each item's time. Only the month field is compared, not the year.
     */
    final public List<CalendarItem> getSameMonthItems() {
        Calendar calendar = Calendar.getInstance();
        CalendarItem headItem = this.head;
        if (headItem == null) {
            Intrinsics.throwNpe();
        }

        Calendar cl = headItem.getDate();
        if (cl == null) {
            Intrinsics.throwNpe();
        }

        calendar.setTime(cl.getTime());
        // Field 2 is Calendar.MONTH, which counts from 0 for the first month.
        int month = calendar.get(2);
        ArrayList<CalendarItem> sameMonthItems = new ArrayList<>();
        for (CalendarItem item : this.items) {
            Calendar itemDate = item.getDate();
            if (itemDate == null) {
                Intrinsics.throwNpe();
            }

            calendar.setTime(itemDate.getTime());
            // 跳过头部项，只保留与头部同月的项
            if (!(item instanceof HeaderItem) && month == calendar.get(2)) {
                sameMonthItems.add(item);
            }
        }
        return sameMonthItems;
    }

    final public CalendarItem getHead() {
        return this.head;
    }

    final public String getTitle() {
        StringBuilder buld = new StringBuilder();
        CalendarItem headItem = this.head;
        if (headItem == null) {
            Intrinsics.throwNpe();
        }

        Calendar yearDate = headItem.getDate();
        if (yearDate == null) {
            Intrinsics.throwNpe();
        }

        // Field 1 is Calendar.YEAR, so the title starts with the head's year followed by "年".
        StringBuilder yearPart = buld.append(String.valueOf(yearDate.get(1))).append("年");
        CalendarItem monthHead = this.head;
        if (monthHead == null) {
            Intrinsics.throwNpe();
        }

        Calendar monthDate = monthHead.getDate();
        if (monthDate == null) {
            Intrinsics.throwNpe();
        }

        // The month is zero-based, hence the +1: a head whose month field is 0 yields a title
        // ending in "1月".
        return yearPart.append(String.valueOf(monthDate.get(2) + 1)).append("月").toString();
    }
}
