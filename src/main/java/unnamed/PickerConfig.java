/*
 * Holds the settings and the current selection of a date-time picker: a start and an end Date, the
 * picker type, tab and button visibility, a minute interval, and a selected year, month, day,
 * hour, minute, second, quarter and week. updateStartDate and updateEndDate split each bound Date
 * into calendar fields, and updateEndDate then pulls an out-of-range selection back to the start
 * values, so the start must be updated before the end. The constructor and Builder.build both keep
 * that order, while the static date setters only store a Date. The alias getters at the end read
 * the same fields.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PickerConfig implements Serializable {
    private Pair2[] combineTypes;
    private Context application;
    private Date endDate;
    private DateSelectType pickerType;
    private Date startDate;
    private boolean showTypeTab = true;
    private boolean showBottomButtons = true;
    private int timeIntervalMinute = 30;
    /**
     * The bound fields are filled only by updateStartDate and updateEndDate: months run 1 to 12,
     * quarters 1 to 4 and hours 0 to 23, in the default time zone that Calendar.getInstance()
     * uses.
     */
    private int endDay;
    private int endQuarter;
    private int endWeek;
    private int endYear;
    /**
     * Selected values start at 0 and are brought into range the first time updateEndDate runs.
     */
    private int selectedYear;
    private int startDay;
    private int startQuarter;
    private int startWeek;
    private int startYear;
    private int selectedMinute;
    private int selectedSecond;
    private int selectedMonth;
    private int selectedHour;
    private int startHour;
    private int startMinute;
    private int endSecond;
    private int selectedDay;
    private int selectedQuarter;
    private int selectedWeek;
    private int startSecond;
    private int endMinute;
    private int endHour;
    private int startMonth;
    private int endMonth;

    public final int getTimeIntervalMinute() {
        return timeIntervalMinute;
    }

    public final void setTimeIntervalMinute(int timeIntervalMinute) {
        this.timeIntervalMinute = timeIntervalMinute;
    }

    public PickerConfig() {
        // The start goes first because updateEndDate compares the selection with the start fields;
        // with every selection still 0, the year falls below startYear, and the fresh config ends
        // up selecting the start year, month, quarter, week and day.
        updateStartDate(new Date(0L));
        updateEndDate(new Date(4102415999000L));
        this.startDate = new Date(0L);
        this.endDate = new Date(4102415999000L);
        // The tab list starts empty, not null.
        this.combineTypes = new Pair2[0];
        this.pickerType = DateSelectType.SELECT_TYPE_YEAR_MONTH_DAY;
    }

    /**
     * Collects values in public fields and copies them into a new config in build; selection
     * fields left unset stay 0 and are therefore clamped to the start values.
     */
    public static final class Builder {
        /**
         * The default bounds are the same instants the PickerConfig constructor uses.
         */
        public Date startDate = new Date(0L);

        public Date endDate = new Date(4102415999000L);

        public int selectedYear;

        public int selectedMonth;

        public int selectedDay;

        public int selectedHour;

        public int selectedMinute;

        public int selectedSecond;

        public int selectedQuarter;

        public int selectedWeek;

        /**
         * Unlike PickerConfig, whose flags default to true, these default to false, so a built
         * config hides the type tab and the bottom buttons unless the builder sets them.
         */
        public boolean showTypeTab;

        public boolean showBottomButtons;

        public int timeIntervalMinute = 30;

        public Pair2[] combineTypes = new Pair2[0];

        public DateSelectType pickerType = DateSelectType.SELECT_TYPE_YEAR_MONTH_DAY;

        public final PickerConfig build() {
            // Goes through the no-argument constructor, so the default bounds are computed first
            // and replaced below.
            PickerConfig config = new PickerConfig(null);

            // These static setters store the Dates without recomputing the bound fields; the
            // update calls at the end do that once the selection has been copied in.
            PickerConfig.setStartDate(config, startDate);
            PickerConfig.setEndDate(config, endDate);

            config.setShowTypeTab(showTypeTab);
            config.setPickerType(pickerType);
            config.setShowBottomButtons(showBottomButtons);
            config.setSelectedYear(selectedYear);
            config.setSelectedMonth(selectedMonth);
            config.setSelectedDay(selectedDay);
            config.setSelectedHour(selectedHour);
            config.setSelectedMinute(selectedMinute);
            config.setSelectedSecond(selectedSecond);
            config.setSelectedQuarter(selectedQuarter);
            config.setSelectedWeek(selectedWeek);
            config.setTimeIntervalMinute(timeIntervalMinute);
            config.setCombineTypes(combineTypes);
            // Start before end, as in the constructor. Example with start 15 March 2020 and a
            // selection of year 2020, month 2, day 10: month 2 is below 3 in the start year and
            // becomes 3, then day 10 is below 15 in the start month and becomes 15.
            config.updateStartDate(PickerConfig.getStartDate(config));
            config.updateEndDate(PickerConfig.getEndDate(config));
            return config;
        }
    }

    public PickerConfig(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * The static setters beside it leave the derived bound fields unchanged; only updateStartDate
     * and updateEndDate recompute them.
     */
    static public final Date getEndDate(PickerConfig config) {
        return config.endDate;
    }

    static public final void setEndDate(PickerConfig config, Date value) {
        config.endDate = value;
    }


    static public final Date getStartDate(PickerConfig config) {
        return config.startDate;
    }

    static public final void setStartDate(PickerConfig config, Date value) {
        config.startDate = value;
    }

    public final int getEndDay() {
        return endDay;
    }

    public final int getEndMinute() {
        return endMinute;
    }

    public final int getStartDay() {
        return startDay;
    }

    public final int getEndHour() {
        return endHour;
    }

    public final int getStartHour() {
        return startHour;
    }

    public final int getEndMonth() {
        return endMonth;
    }

    public final int getStartMonth() {
        return startMonth;
    }

    public final int getEndQuarter() {
        return endQuarter;
    }

    public final int getStartQuarter() {
        return startQuarter;
    }

    public final int getEndSecond() {
        return endSecond;
    }

    public final int getStartMinute() {
        return startMinute;
    }

    public final int getEndWeek() {
        return endWeek;
    }

    public final int getStartSecond() {
        return startSecond;
    }

    public final int getStartWeek() {
        return startWeek;
    }

    public final int getEndYear() {
        return endYear;
    }

    public final int getStartYear() {
        return startYear;
    }

    public final int getSelectedDay() {
        return selectedDay;
    }

    public final int getSelectedMinute() {
        return selectedMinute;
    }

    public final int getSelectedHour() {
        return selectedHour;
    }

    public final int getSelectedMonth() {
        return selectedMonth;
    }

    public final int getSelectedQuarter() {
        return selectedQuarter;
    }

    public final int getSelectedSecond() {
        return selectedSecond;
    }

    public final int getSelectedWeek() {
        return selectedWeek;
    }

    public final int getSelectedYear() {
        return selectedYear;
    }


    public final Pair2[] getCombineTypes() {
        return combineTypes;
    }

    public final DateSelectType getPickerType() {
        return pickerType;
    }


    public final void updateEndDate(Date endDate) {
        this.endDate = endDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.endDate);
        this.endYear = calendar.get(Calendar.YEAR);
        this.endMonth = calendar.get(Calendar.MONTH) + 1;
        this.endDay = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so integer division by 3 sends months 0 to 2 to quarter 1
        // and 9 to 11 to quarter 4; November (10) gives 10 / 3 + 1 = 4.
        this.endQuarter = calendar.get(Calendar.MONTH) / 3 + 1;
        this.endWeek = WeekCalendar.INSTANCE.getWeekOfYear(this.endDate);
        this.endHour = calendar.get(Calendar.HOUR_OF_DAY);
        this.endMinute = calendar.get(Calendar.MINUTE);
        this.endSecond = calendar.get(Calendar.SECOND);

        // An out-of-range year is reset to the start year, not to the nearest bound: with bounds
        // 2020 to 2025, a selected 2030 becomes 2020.
        if (selectedYear > this.endYear || selectedYear < this.startYear) {
            selectedYear = this.startYear;
        }
        // Month, quarter and week are checked against the end bound in the end year and against
        // the start bound in the start year.
        boolean inEndYear = selectedYear == this.endYear;
        boolean inStartYear = selectedYear == this.startYear;
        // Any value past the end bound is also reset to the start value: with bounds March 2020 to
        // June 2021, a selection of September 2021 becomes March 2021. In a year strictly between
        // the bounds no month is changed.
        if (inEndYear && selectedMonth > this.endMonth || inStartYear && selectedMonth < this.startMonth) {
            selectedMonth = this.startMonth;
        }
        // Quarter and week are checked on their own and are not derived from the selected month.
        if (inEndYear && this.selectedQuarter > endQuarter || inStartYear && this.selectedQuarter < startQuarter) {
            this.selectedQuarter = startQuarter;
        }

        if (inEndYear && this.selectedWeek > endWeek || inStartYear && this.selectedWeek < startWeek) {
            this.selectedWeek = startWeek;
        }
        // The day is checked against the end day in the end month of the end year and against
        // the start day in the start month of the start year.
        if (inEndYear && this.selectedMonth == endMonth && this.selectedDay > endDay
                || inStartYear && this.selectedMonth == startMonth && this.selectedDay < startDay) {
            // Runs after the month fix, so a month just reset to startMonth is compared with
            // startDay here.
            this.selectedDay = startDay;
        }

        // Hour, minute and second are checked against the end time on the end date and against
        // the start time on the start date.
        boolean onEndDate = inEndYear && this.selectedMonth == endMonth && this.selectedDay == endDay;
        boolean onStartDate = inStartYear && this.selectedMonth == startMonth && this.selectedDay == startDay;
        // Each finer field is checked only when every coarser one equals the bound, so on the end
        // date with a selected hour below endHour the minute and second are left as they are.
        if (onEndDate && this.selectedHour > endHour || onStartDate && this.selectedHour < startHour) {
            this.selectedHour = startHour;
        }

        if (onEndDate && this.selectedHour == endHour && this.selectedMinute > endMinute
                || onStartDate && this.selectedHour == startHour && this.selectedMinute < startMinute) {
            this.selectedMinute = startMinute;
        }

        if (onEndDate && this.selectedHour == endHour && this.selectedMinute == endMinute && this.selectedSecond > endSecond
                || onStartDate && this.selectedHour == startHour && this.selectedMinute == startMinute && this.selectedSecond < startSecond) {
            this.selectedSecond = startSecond;
        }

        new StringBuilder().append("开始周").append(startDate).append("--").append(this.endDate);
        new StringBuilder().append("开始周").append(this.startWeek).append("--").append(this.endWeek);
    }


    public final void updateStartDate(Date startDate) {
        // Only fills the start fields and clamps nothing; the selection is checked against them
        // the next time updateEndDate runs.
        this.startDate = startDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.startDate);
        this.startYear = calendar.get(Calendar.YEAR);
        this.startMonth = calendar.get(Calendar.MONTH) + 1;
        this.startDay = calendar.get(Calendar.DATE);
        // Same zero-based month arithmetic as in updateEndDate.
        this.startQuarter = calendar.get(Calendar.MONTH) / 3 + 1;
        new StringBuilder().append("开始季度").append(this.startQuarter);
        // If startDate lies before the date WeekCalendar gives as the start of week 1 of
        // startYear, startWeek is 1 instead of the week WeekCalendar computes for startDate.
        this.startWeek = WeekCalendar.INSTANCE.getWeekStartDate(startYear, 1).getTime() <= startDate.getTime() ? WeekCalendar.INSTANCE.getWeekOfYear(startDate) : 1;
        this.startHour = calendar.get(Calendar.HOUR_OF_DAY);
        this.startMinute = calendar.get(Calendar.MINUTE);
        this.startSecond = calendar.get(Calendar.SECOND);
    }

    public final void setPickerType(DateSelectType pickerType) {
        this.pickerType = pickerType;
    }

    /**
     * The selection setters store raw values; nothing checks them against the bounds until
     * updateEndDate runs again.
     */
    public final void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public final void setSelectedHour(int selectedHour) {
        this.selectedHour = selectedHour;
    }

    public final void setSelectedMinute(int selectedMinute) {
        this.selectedMinute = selectedMinute;
    }

    public final void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public final void setSelectedQuarter(int selectedQuarter) {
        this.selectedQuarter = selectedQuarter;
    }

    public final void setSelectedSecond(int selectedSecond) {
        this.selectedSecond = selectedSecond;
    }

    public final void setSelectedWeek(int selectedWeek) {
        this.selectedWeek = selectedWeek;
    }

    public final void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
    }

    public final void setCombineTypes(Pair2[] combineTypes) {
        this.combineTypes = combineTypes;
    }


    public final Context getApplication() {
        return application;
    }

    public final void setShowTypeTab(boolean showTypeTab) {
        this.showTypeTab = showTypeTab;
    }

    public final void setShowBottomButtons(boolean showBottomButtons) {
        this.showBottomButtons = showBottomButtons;
    }

    public final boolean isShowTypeTab() {
        return showTypeTab;
    }

    public final boolean isShowBottomButtons() {
        return showBottomButtons;
    }

    public final SelectDateTimeResult createPresenter() {
        // Hands over this instance itself together with the current picker type.
        return new SelectDateTimeResult(pickerType, this);
    }

    // ---- the names the picker views and the result use ----

    public final int getYear() { return getSelectedYear(); }
    public final void setYear(int year) { setSelectedYear(year); }
    public final int getMonth() { return getSelectedMonth(); }
    public final void setMonth(int month) { setSelectedMonth(month); }
    public final int getDay() { return getSelectedDay(); }
    public final void setDay(int day) { setSelectedDay(day); }
    public final int getHour() { return getSelectedHour(); }
    public final void setHour(int hour) { setSelectedHour(hour); }
    public final int getMinute() { return getSelectedMinute(); }
    public final void setMinute(int minute) { setSelectedMinute(minute); }
    public final int getSecond() { return getSelectedSecond(); }
    public final void setSecond(int second) { setSelectedSecond(second); }
    public final int getQuarter() { return getSelectedQuarter(); }
    public final void setQuarter(int quarter) { setSelectedQuarter(quarter); }
    public final int getWeek() { return getSelectedWeek(); }
    public final void setWeek(int week) { setSelectedWeek(week); }

    /**
     * The min and max aliases read the bound fields, so they change only when updateStartDate or
     * updateEndDate runs.
     */
    public final int getMinYear() { return getStartYear(); }
    public final int getMaxYear() { return getEndYear(); }
    public final int getMinMonth() { return getStartMonth(); }
    public final int getMaxMonth() { return getEndMonth(); }
    public final int getMinDay() { return getStartDay(); }
    public final int getMaxDay() { return getEndDay(); }
    public final int getMinHour() { return getStartHour(); }
    public final int getMaxHour() { return getEndHour(); }
    public final int getMinSecond() { return getStartSecond(); }
    public final int getMaxSecond() { return getEndSecond(); }
    public final int getMinWeek() { return getStartWeek(); }
    public final int getMaxWeek() { return getEndWeek(); }
    public final int getMinQuarter() { return getStartQuarter(); }
    public final int getMaxQuarter() { return getEndQuarter(); }

    /** Minutes between two entries of the time-interval wheel. */
    public final int getInterval() { return getTimeIntervalMinute(); }
    /** Minutes a time window lasts: one interval. */
    public final int getOffset() { return getTimeIntervalMinute(); }
    public final DateSelectType getSelectType() { return getPickerType(); }
    public final void setSelectType(DateSelectType type) { setPickerType(type); }
    /** The type tabs: pairs of a title and a DateSelectType. */
    public final Pair2[] getTabItems() { return getCombineTypes(); }
    public final boolean isShowSegmentedGroup() { return isShowTypeTab(); }
    public final boolean isShowButtons() { return isShowBottomButtons(); }
}
