/*
 * Serializable week entry whose title gives the week number and the start and end month and day in
 * Chinese, read through a GregorianCalendar in the default time zone.
 */
package unnamed;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class WeekItem implements TitledItem, Serializable {
    public final int getWeek() {
        return this.week;
    }

    public WeekItem(int weekNum, Date startDate, Date endDate) {
        super();
        this.weekNum = weekNum;
        this.startDate = startDate;
        this.endDate = endDate;
        this.week = weekNum;
    }

    @Override
    public String getTitle() {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(this.startDate);
        // Calendar.MONTH is zero-based, hence the +1; week 3 from January 15 to January 21 gives
        // 第3周(1月15日-1月21日).
        int startMonth = gc.get(Calendar.MONTH) + 1;
        int startDay = gc.get(Calendar.DAY_OF_MONTH);
        gc.setTime(this.endDate);
        int endMonth = gc.get(Calendar.MONTH) + 1;
        int endDay = gc.get(Calendar.DAY_OF_MONTH);
        return "第" + this.weekNum + "周(" + startMonth + "月" + startDay + "日-" + endMonth + "月" + endDay + "日)";
    }

    private int week;
    private final int weekNum;
    private final Date startDate;
    private final Date endDate;
}
