/*
 * Each field mirrors an R.string value under the same name. The names cover date, time, range,
 * month-day, year-month and year-quarter formats; the text of each format lives in the string
 * resources, not here.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class PickerStrings {
    public static final int dateFormat = R.string.dateFormat;
    public static final int hourMinuteFormat = R.string.hourMinuteFormat;
    public static final int minuteSecondFormat = R.string.minuteSecondFormat;
    public static final int monthDayFormat = R.string.monthDayFormat;
    public static final int timeFormat = R.string.timeFormat;
    public static final int timeRangeFormat = R.string.timeRangeFormat;
    public static final int weekRangeFormat = R.string.weekRangeFormat;
    public static final int yearMonthFormat = R.string.yearMonthFormat;
    public static final int yearQuarterFormat = R.string.yearQuarterFormat;
}
