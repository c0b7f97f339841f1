/*
 * Represents one calendar day as a private Calendar plus display flags and a RangeDayType style.
 * Each constructor derives the calendar and the weekend flag through CalendarHelper.instance, and
 * the other flags are set afterwards through setters. Equality and hashing use only the year and
 * day of year, so items for the same day match whatever their flags or time of day. getDayOfMonth,
 * equals and toString throw a NullPointerException when a calendar is null, while hashCode returns
 * 0 instead.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public class CalendarItem {
    /**
     * The field is public and mutable, and equals and hashCode read it, so changing it while the
     * item sits in a hash-based collection breaks lookups.
     */
    public Calendar calendar;
    public RangeDayType style;
    public int month;
    public int year;
    public boolean weekend;
    public boolean today;
    public boolean selectable;
    public int weekDay;
    public boolean highlighted;
    public boolean inRange;
    public boolean current;
    /**
     * The only writes are the false set in the constructors, and the only read is in toString.
     */
    public boolean selected;

    public final boolean isToday() {
        return this.today;
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final int getWeekDay() {
        return this.weekDay;
    }

    public final int getYear() {
        return this.year;
    }

    public final int getMonth() {
        return this.month;
    }

    public final RangeDayType getStyle() {
        return this.style;
    }

    public final int getDayOfMonth() {
        Calendar calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }
        // Calendar field 5 is DAY_OF_MONTH.
        return calendar.get(5);
    }

    public final boolean isSelectable() {
        return this.selectable;
    }

    public final boolean isWeekend() {
        return this.weekend;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final boolean isInRange() {
        return this.inRange;
    }

    public final boolean isCurrent() {
        return this.current;
    }

    public final void setWeekDay(int n) {
        this.weekDay = n;
    }

    public final void setSelectable(boolean bl) {
        this.selectable = bl;
    }

    public final void setYear(int n) {
        this.year = n;
    }

    public final void setMonth(int n) {
        this.month = n;
    }

    public final void setHighlighted(boolean bl) {
        this.highlighted = bl;
    }

    public final void setToday(boolean bl) {
        this.today = bl;
    }

    public final void setInRange(boolean bl) {
        this.inRange = bl;
    }

    public final void setCurrent(boolean bl) {
        this.current = bl;
    }

    public final void setStyle(RangeDayType rangeDayType) {
        this.style = rangeDayType;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !Intrinsics.areEqual(this.getClass(), object.getClass())) {
            return false;
        }
        // Both calendars are dereferenced, so a null in either one throws rather than returning
        // false.
        Calendar otherCalendar = ((CalendarItem)object).calendar;
        if (otherCalendar == null) {
            Intrinsics.throwNpe();
        }
        // Field 1 is YEAR and field 6 is DAY_OF_YEAR. For example, items at 09:00 and 18:00 on the
        // same day give the same pair and are equal.
        int n = otherCalendar.get(1);
        Calendar ownCalendar = this.calendar;
        if (ownCalendar == null) {
            Intrinsics.throwNpe();
        }
        if (n == ownCalendar.get(1)) {
            int dayOfYear = otherCalendar.get(6);
            Calendar currentCalendar = this.calendar;
            if (currentCalendar == null) {
                Intrinsics.throwNpe();
            }
            if (dayOfYear == currentCalendar.get(6)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int n;
        Calendar calendar = this.calendar;
        if (calendar != null) {
            if (calendar == null) {
                Intrinsics.throwNpe();
            }
            // Combines the same two fields that equals compares, so equal items hash alike. For
            // example, year 2000 and day 10 give 31*2000+10 = 62010.
            n = 31 * calendar.get(1) + calendar.get(6);
        } else {
            n = 0;
        }
        return n;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("Day{day=");
        Calendar calendar = this.calendar;
        if (calendar == null) {
            Intrinsics.throwNpe();
        }
        // Produces text of the form Day{day=<date>selected<flag>}.
        return stringBuilder.append(calendar.getTime()).append("selected").append(this.selected).append("}").toString();
    }

    /**
     * Keeps a Calendar built from the date rather than the Date itself. The weekend flag is
     * computed once here and is not updated if calendar is reassigned.
     */
    public CalendarItem(Date date) {
        CalendarHelper helper = CalendarHelper.instance;
        this.calendar = helper.toCalendar(date);
        this.weekend = helper.isWeekend(date);
        this.selected = false;
    }

    /**
     * Copies only the instant into a new Calendar from getInstance, so later changes to the
     * caller's calendar do not reach this item. The copy uses the default time zone and locale, so
     * the year and day of year come from those and not from the source calendar.
     */
    public CalendarItem(Calendar calendar) {
        Calendar copy = Calendar.getInstance();
        copy.setTime(calendar.getTime());
        this.calendar = copy;
        this.weekend = CalendarHelper.instance.isWeekend(calendar.getTime());
        this.selected = false;
    }
}
